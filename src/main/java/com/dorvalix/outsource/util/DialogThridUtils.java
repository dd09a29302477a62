package com.dorvalix.outsource.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorvalix.outsource.R;

/**
 * @description: Todo:加载中等待框
 */
public class DialogThridUtils {

    /**
     * 显示等待框
     *
     * @param context      上下文
     * @param msg          提示文字
     * @param isTransBg    是否透明背景 (不变暗)
     * @param isCancelable 能否按返回键取消
     * @return 显示中的等待框, 用 closeDialog 关闭
     */
    public static Dialog showWaitDialog(Context context, String msg, boolean isTransBg, boolean isCancelable) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView tipTextView = view.findViewById(R.id.tipTextView);
        tipTextView.setText(msg);

        Dialog loadingDialog = new Dialog(context, isTransBg ? R.style.TransDialogStyle : R.style.WaitDialogStyle);
        loadingDialog.setContentView(view);
        loadingDialog.setCancelable(isCancelable);
        loadingDialog.setCanceledOnTouchOutside(false);

        Window window = loadingDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);
            window.setAttributes(lp);
        }
        // 界面已经关闭时不再显示
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            loadingDialog.show();
        }
        return loadingDialog;
    }

    /**
     * 关闭等待框; 为 null 或已关闭时不做任何事
     */
    public static void closeDialog(Dialog mDialogUtils) {
        if (mDialogUtils != null && mDialogUtils.isShowing()) {
            mDialogUtils.dismiss();
        }
    }
}
