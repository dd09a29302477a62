/*
 * Wraps one Baidu LocationClient, created lazily from the App context with the default options set
 * at construction. Callers register listeners, call start and stop, and may swap options. start
 * and stop check isStarted under a lock, so repeated calls do nothing. Setting new options stops a
 * running client, so the caller must call start again to resume.
 */
package com.dorvalix.outsource.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dorvalix.outsource.App;

/**
 * 百度定位服务的封装: 整个应用共用一个 LocationClient
 */
public class LocationService {

    private static LocationService instance;

    /**
     * Built from App.getInstance() rather than a caller's context, so it is not tied to any
     * Activity.
     */
    private final LocationClient client;
    private LocationClientOption mOption;
    private final Object objLock = new Object();

    private LocationService(Context context) {
        synchronized (objLock) {
            client = new LocationClient(context);
            client.setLocOption(getDefaultLocationClientOption());
        }
    }

    /**
     * 应用内唯一的定位服务
     */
    public static LocationService getInstance() {
        if (instance == null) {
            synchronized (LocationService.class) {
                if (instance == null) {
                    instance = new LocationService(App.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * 添加定位结果的监听
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) {
            // false tells the caller nothing was registered; null is never passed to the client.
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * 设置定位参数; 正在定位时先停止, 新参数在下次 start 时生效
     */
    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) {
            return false;
        }
        if (client.isStarted()) {
            client.stop();
        }
        client.setLocOption(option);
        return true;
    }

    /**
     * 默认的定位参数: 高精度, bd09ll 坐标, 需要地址和位置描述, 3 秒一次
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Built once and cached in mOption; every call returns a fresh copy of it.
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mOption.setCoorType("bd09ll");
            mOption.setScanSpan(3000);
            mOption.setIsNeedAddress(true);
            mOption.setIsNeedLocationDescribe(true);
            mOption.setOpenGps(true);
        }
        // 返回副本, 调用方修改它不会改动默认参数
        return new LocationClientOption(mOption);
    }

    public void start() {
        synchronized (objLock) {
            // Checking and starting under one lock keeps two threads from both starting the
            // client.
            if (!client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (objLock) {
            // Stopping an idle client is skipped, so stop can be called at any time.
            if (client.isStarted()) {
                client.stop();
            }
        }
    }

    public boolean isStarted() {
        return client.isStarted();
    }

    /**
     * 正在定位时再请求一次位置
     */
    public boolean requestLocation() {
        // Only a return code of 0 counts as success; any other code returns false.
        return client.requestLocation() == 0;
    }
}
