/** Stand-in for Umeng's UMConfigure (not served here): records the set-up calls in memory and sends nothing. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    private static boolean initialized;
    private static int deviceType;
    private static boolean logEnabled;

    private UMConfigure() {
    }

    public static synchronized void init(Context context, int type, String pushSecret) {
        initialized = true;
        deviceType = type;
    }

    public static synchronized void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /** Test hook. */
    public static synchronized boolean isInitialized() {
        return initialized;
    }

    /** Test hook: the device type given to init. */
    public static synchronized int getDeviceType() {
        return deviceType;
    }

    /** Test hook. */
    public static synchronized boolean isLogEnabled() {
        return logEnabled;
    }

    /** Test hook: forgets everything recorded. */
    public static synchronized void reset() {
        initialized = false;
        deviceType = 0;
        logEnabled = false;
    }
}
