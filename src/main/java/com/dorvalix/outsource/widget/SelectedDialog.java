/*
 * A bottom-anchored wheel picker: showView inflates the layout, fills the wheel with the given
 * items, sizes the window to the screen width and shows the dialog itself. The chosen index and
 * its text are kept in two fields that the wheel's change listener updates while scrolling.
 * Pressing confirm passes both to the SelectedListener, and either button dismisses, so
 * setSelectedListener has to be called before the user can confirm.
 */
package com.dorvalix.outsource.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.widget.Wheel.OnWheelChangedListener;
import com.dorvalix.outsource.widget.Wheel.WheelView;
import com.dorvalix.outsource.widget.Wheel.adapters.ArrayWheelAdapter;
import com.zhy.autolayout.utils.ScreenUtils;

/**
 * 滚轮选择器
 */
public class SelectedDialog extends Dialog implements View.OnClickListener {


    private String selecteds = "";
    private int selected = 0;

    public SelectedDialog(Context context) {
        super(context);
    }

    public SelectedDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SelectedDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static SelectedDialog getInstance(Context context){
        return new SelectedDialog(context);
    }

    public SelectedDialog showView(String title, final String[] items, int selected){
        this.selected = selected;
        // selected must be a valid index into items, e.g. items {"A","B","C"} with selected 1
        // gives "B"; null items give an empty string.
        this.selecteds = (items == null)? "" : items[this.selected];
        View view = LayoutInflater.from(getContext()).inflate(R.layout.wheel_view, null, false);
        TextView titleView = view.findViewById(R.id.dialog_title);
        titleView.setText(title);
        TextView cancel = view.findViewById(R.id.dialog_cancel);
        TextView ensureView = view.findViewById(R.id.dialog_ensure);
        cancel.setOnClickListener(this);
        ensureView.setOnClickListener(this);

        WheelView wheelView = view.findViewById(R.id.wheel_view_wv);
        // Shows six rows of the wheel at once.
        wheelView.setVisibleItems(6);
        ArrayWheelAdapter mAppAdapter = new ArrayWheelAdapter(getContext(), items);
        mAppAdapter.setTextSize(20);
        wheelView.setViewAdapter(mAppAdapter);
        wheelView.setCurrentItem(selected);
        // Keeps the index and text current on every wheel move, so onClick reads the latest
        // position without querying the wheel.
        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                SelectedDialog.this.selected = newValue;
                SelectedDialog.this.selecteds = items[newValue];
            }
        });
        setTitle(title);
        setContentView(view);
        int[] wPcustom = ScreenUtils.getScreenSize(getContext(), false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = wPcustom[0];
        // -2 is WRAP_CONTENT, so the height follows the inflated layout.
        lp.height =  -2;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);  //设置dialog显示在底部
        // Removes the window's default background so only the inflated layout draws.
        dialogWindow.setBackgroundDrawable(null);
        dialogWindow.setWindowAnimations(R.style.dialogStyle);  //添加动画
        // Each call inflates a fresh view and replaces the content, then shows the dialog, so
        // callers need not call show().
        show();
        return this;
    }

    private SelectedListener selectedListener;

    public void setSelectedListener(SelectedListener clickListener) {
        selectedListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // Any click other than confirm, i.e. cancel, only dismisses without notifying the
        // listener.
        int i = v.getId();
        if (i == R.id.dialog_ensure) {
            selectedListener.selected(selected,selecteds);
        }
        this.dismiss();
    }

    public interface SelectedListener {
        void selected(int position, String msg);
    }
}
