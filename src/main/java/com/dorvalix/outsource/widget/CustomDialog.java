/*
 * A two-button dialog whose builder-style setters store text, colors, a drawable and visibilities
 * in fields; onCreate then copies them into views found in the content layout. Because onCreate
 * runs when the dialog is first shown, all setters must be called before that first show, and
 * later changes are not pushed to the views. A click on either button reports to the
 * OnCloseListener (true for submit, false for cancel) and then dismisses. Visibility fields left
 * unset stay 0, which is View.VISIBLE.
 */
package com.dorvalix.outsource.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvalix.outsource.R;

public class CustomDialog extends Dialog implements View.OnClickListener {
    private TextView submitTxt;
    private TextView cancelTxt;
    private OnCloseListener mListener;
    private Context mContext;
    private String dialog_title;
    private TextView content;
    private TextView content2;
    private String dialogTcontent;
    private String dialogOcontent;
    private TextView title;
    private ImageView dialog_img;
    private Drawable drawable;
    private String tv_cancel;
    private String tv_submit;
    private int imgVisibility;
    private int titleVisibility;
    private int contentOVisibility;
    private int contentTVisibility;
    private int submitTxtColor;
    private int cancelTxtColor;
    private int defaultItemLayoutId = R.layout.dialog_custom;
    private int defaultButtonColor = Color.parseColor("#FFFD7E23");

    public CustomDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * The int argument becomes the content layout resource, not a theme; the theme is always
     * R.style.dialog here.
     */
    public CustomDialog(Context context, int theme_dialog) {
        super(context, R.style.dialog);
        mContext = context;
        defaultItemLayoutId = theme_dialog;
    }


    /**
     * Only this constructor stores a listener; with the others mListener stays null and the
     * buttons just dismiss.
     */
    public CustomDialog(Context context, int themeResId,int theme_dialog, OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;
        mListener = listener;
        defaultItemLayoutId = theme_dialog;
    }

    /**
     * Keeps the default R.layout.dialog_custom layout.
     */
    public CustomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain views with the ids submit, cancel, content, content2, title and
        // dialog_img, since each found view is used without a null check.
        setContentView(defaultItemLayoutId);

        // Outside touches no longer close the dialog, while the back key still follows the
        // cancelable setting.
        setCanceledOnTouchOutside(false);
        submitTxt = findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        content = findViewById(R.id.content);
        content2 = findViewById(R.id.content2);
        title = findViewById(R.id.title);
        dialog_img = findViewById(R.id.dialog_img);

        dialog_img.setImageDrawable(drawable);
        title.setText(dialog_title);
        content.setText(dialogOcontent);
        content2.setText(dialogTcontent);
        submitTxt.setText(tv_submit);
        // A color of 0 counts as unset, so passing 0 (fully transparent) yields the default button
        // color instead.
        submitTxt.setTextColor(submitTxtColor == 0 ? defaultButtonColor : submitTxtColor);
        cancelTxt.setText(tv_cancel);
        cancelTxt.setTextColor(cancelTxtColor == 0 ? defaultButtonColor : cancelTxtColor);

        // Each view's visibility comes from its setter, for example View.GONE from
        // setdialogImgStatus hides the image.
        dialog_img.setVisibility(imgVisibility);
        title.setVisibility(titleVisibility);
        content.setVisibility(contentOVisibility);
        content2.setVisibility(contentTVisibility);
    }


    /**
     * Every setter only stores its value and returns this so calls can be chained before show().
     */
    public CustomDialog setCancelText(String tv_cancel) {
        this.tv_cancel = tv_cancel;
        return this;
    }

    public CustomDialog setSubmitText(String tv_submit) {
        this.tv_submit = tv_submit;
        return this;
    }

    /**
     * Applies to the content view, while setContentTStatus applies to content2.
     */
    public CustomDialog setContentOStatus(int visibility) {
        this.contentOVisibility = visibility;
        return this;
    }
    public CustomDialog setContentTStatus(int visibility) {
        contentTVisibility = visibility;
        return this;
    }
    public CustomDialog setdialogImgStatus(int visibility) {
        imgVisibility = visibility;
        return this;
    }

    public CustomDialog setdialogTitleStatus(int visibility) {
        titleVisibility = visibility;
        return this;
    }

    public CustomDialog setDialog_Drawable(Drawable dialog_drawable) {
        drawable = dialog_drawable;
        return this;
    }

    public CustomDialog setDialog_Title(String title) {
        dialog_title = title;
        return this;
    }
    public CustomDialog setCancleTextColor(int color) {
        cancelTxtColor = color;
        return this;
    }
    public CustomDialog setSubmitTextColor(int color) {
        submitTxtColor = color;
        return this;
    }

    /**
     * Text for the content view; setDialogTContent fills content2.
     */
    public CustomDialog setDialogOContent(String content) {
        dialogOcontent = content;
        return this;
    }
    public CustomDialog setDialogTContent(String content) {
        dialogTcontent = content;
        return this;
    }

    /**
     * The listener runs before dismiss(), so it sees the dialog still showing; the submit flag is
     * the only way it can tell which button was pressed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                if (mListener != null) {
                    mListener.onClick(this, true);
                }
                dismiss();
                break;
            case R.id.cancel:
                if (mListener != null) {
                    mListener.onClick(this, false);
                }
                dismiss();
                break;
        }
    }

    /**
     * Callback for button clicks, receiving this dialog and whether submit was chosen.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean submit);
    }

}
