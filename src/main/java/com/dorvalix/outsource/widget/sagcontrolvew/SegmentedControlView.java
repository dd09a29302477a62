package com.dorvalix.outsource.widget.sagcontrolvew;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分段选择控件: 一排等宽的文字段, 选中的一段高亮, 点击时回调 OnSegItemClickListener
 */
public class SegmentedControlView extends LinearLayout {

    private static final int COLOR_SELECTED = 0xFFFD7E23;

    /**
     * 点击某一段的回调
     */
    public interface OnSegItemClickListener {
        void onItemClick(SegmentedControlItem item, int position);
    }

    private final List<SegmentedControlItem> items = new ArrayList<>();
    private int selectedItem = 0;
    private OnSegItemClickListener onSegItemClickListener;

    public SegmentedControlView(Context context) {
        this(context, null);
    }

    public SegmentedControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItems(List<SegmentedControlItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        removeAllViews();
        int padding = Math.round(6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView textView = new TextView(getContext());
            textView.setText(items.get(i).getName());
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(padding, padding, padding, padding);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedItem(position);
                    if (onSegItemClickListener != null) {
                        onSegItemClickListener.onItemClick(items.get(position), position);
                    }
                }
            });
            addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setSelectedItem(Math.min(selectedItem, Math.max(0, items.size() - 1)));
    }

    public void setSelectedItem(int position) {
        selectedItem = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            boolean selected = i == position;
            GradientDrawable background = new GradientDrawable();
            background.setColor(selected ? COLOR_SELECTED : Color.WHITE);
            background.setStroke(1, COLOR_SELECTED);
            textView.setBackground(background);
            textView.setTextColor(selected ? Color.WHITE : COLOR_SELECTED);
        }
    }

    public void setOnSegItemClickListener(OnSegItemClickListener listener) {
        this.onSegItemClickListener = listener;
    }
}
