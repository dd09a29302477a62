/** Stand-in for Umeng analytics' MobclickAgent (not served here): keeps the signed-in profile in memory and sends nothing. */
package com.umeng.analytics;

public class MobclickAgent {

    private static String profileProvider;
    private static String profileId;

    private MobclickAgent() {
    }

    public static void setDebugMode(boolean debug) {
    }

    /** Marks the user as signed in, through provider, with the account id puid. */
    public static synchronized void onProfileSignIn(String provider, String puid) {
        profileProvider = provider;
        profileId = puid;
    }

    public static synchronized void onProfileSignOff() {
        profileProvider = null;
        profileId = null;
    }

    /** Test hook: the account id signed in now, null when signed off. */
    public static synchronized String currentProfileId() {
        return profileId;
    }

    /** Test hook: the provider of the signed-in account, null when signed off. */
    public static synchronized String currentProfileProvider() {
        return profileProvider;
    }
}
