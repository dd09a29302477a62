package com.dorvalix.outsource.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;

/**
 * @description: Todo:应用信息和防重复点击
 */
public class AppUtils {

    /**
     * 两次点击间隔不能少于 1 秒
     */
    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * 是否可以响应这次点击: 距上次被响应的点击已过 1 秒返回 true (第一次点击总是 true),
     * 否则是快速重复点击, 返回 false。
     */
    public static boolean isFastClick() {
        long currentClickTime = SystemClock.elapsedRealtime();
        if (lastClickTime == 0 || currentClickTime - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = currentClickTime;
            return true;
        }
        return false;
    }

    /**
     * 当前应用的版本名, 取不到时返回 ""
     */
    public static String getVersionName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName == null ? "" : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
