/** Stand-in for the Baidu map SDK's SDKInitializer (not served here): keeps the application context the other Baidu stand-ins work with. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context appContext;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to initialize, or null before it was called. */
    public static Context getContext() {
        return appContext;
    }

    public static boolean isInitialized() {
        return appContext != null;
    }
}
