/*
 * Shows short toasts through one shared Toast, so a new message cancels the one still on screen.
 */
package com.dorvalix.outsource.util;

import android.content.Context;
import android.widget.Toast;

/**
 * @description: Todo:Toast 提示
 */
public class ToastUtil {

    private static Toast toast;

    /**
     * 显示短提示; 连续调用时替换上一条, 不会排队
     */
    public static void showToast(Context context, String msg) {
        if (toast != null) {
            toast.cancel();
        }
        // The application context keeps the static field from holding an Activity.
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
