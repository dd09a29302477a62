/*
 * Three independent static checks of network state through ConnectivityManager. isNetworkAvalible
 * scans every known network, netState looks only at the active one, and IsMobileNetConnect looks
 * only at the mobile network. Each answers true for a connected or available network and false
 * when none matches.
 */
package com.dorvalix.outsource.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * @description: Todo:检查网络
 */
public class CheckNet {

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkAvalible(Context context) {
        // 获得网络连接服务
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager == null) {
            return false;
        } else {
            // 获取所有网络连接信息
            NetworkInfo[] info = connManager.getAllNetworkInfo();
            if (info != null) {
                // Returns on the first network in CONNECTED state and skips entries in any other
                // state; an empty array falls through to false.
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * 检测网络连接
     */
    public static boolean netState(Context context) {
        // 得到连接管理器对象
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        try {
            // With no active network, getActiveNetworkInfo gives null, the call here throws, and
            // the catch turns that into false.
            if (networkInfo.isAvailable()) {
                Log.i("通知", "当前的网络连接可用");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        Log.i("通知", "当前的网络连接不可用");
        return false;
    }


    /***
     * 判断移动网络是否已连接
     */
    public static boolean IsMobileNetConnect(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // getNetworkInfo can return null on devices without mobile networking; the catch below
            // reports the resulting exception as not connected.
            NetworkInfo.State mobile = connectivityManager.getNetworkInfo(
                    ConnectivityManager.TYPE_MOBILE).getState();
            if (NetworkInfo.State.CONNECTED == mobile) {
                return true;

            } else {
                return false;

            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
