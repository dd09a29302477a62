/** Stand-in for Umeng's UMConfigure (not served here): takes the set-up calls and sends nothing. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    private UMConfigure() {
    }

    public static void init(Context context, int type, String pushSecret) {
    }

    /**
     * The flag is ignored here, so no log output appears, unlike Umeng, where true turns on the
     * SDK's debug log.
     */
    public static void setLogEnabled(boolean enabled) {
    }
}
