/*
 * Central server address plus a lazily built, shared Retrofit service for the mobile API. The host
 * comes from the api.ip system property when it is set, and otherwise from appType.
 */
package com.dorvalix.outsource.net;

import cn.droidlover.xdroidmvp.net.XApi;

public class Api {
    /**
     * Must stay declared above API_IP, because static fields initialise in order and getApiIp
     * switches on appType, which would otherwise still be null.
     */
    public static final AppType appType = AppType.NORMAL;

    public final static String API_IP = getApiIp();

    private static final String API_BASE_URL = API_IP+"breadtree/mobile/";

    private static GankService gankService;

    private static String getApiIp(){
        // A run on this machine points the app at its own server through -Dapi.ip=http://127.0.0.1:PORT/
        String ip = System.getProperty("api.ip");
        if (ip != null && !ip.isEmpty()) {
            return ip;
        }
        switch (appType){
            case DEVELOP:
                return "http://192.168.18.81:8080/";
            case TEST:
                return "http://203.0.113.10:8080/";
            case NORMAL:

            default :
                return "http://www.server.example:8080/";
        }
    }

    /**
     * Double-checked locking, so that callers arriving together on first use build only one
     * service and later calls skip the lock.
     */
    public static GankService getGankService() {
        if (gankService == null) {
            synchronized (Api.class) {
                if (gankService == null) {
                    gankService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(GankService.class);
                }
            }
        }
        return gankService;
    }
}
