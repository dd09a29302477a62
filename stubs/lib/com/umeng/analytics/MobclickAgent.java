/** Stand-in for Umeng analytics' MobclickAgent (not served here): records the calls in memory and sends nothing. */
package com.umeng.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {

    private static boolean debugMode;
    private static String profileProvider;
    private static String profileId;
    private static final List<String> calls = new ArrayList<>();

    private MobclickAgent() {
    }

    public static synchronized void setDebugMode(boolean debug) {
        debugMode = debug;
        calls.add("setDebugMode(" + debug + ")");
    }

    /** Marks the user as signed in, through provider, with the account id puid. */
    public static synchronized void onProfileSignIn(String provider, String puid) {
        profileProvider = provider;
        profileId = puid;
        calls.add("onProfileSignIn(" + provider + "," + puid + ")");
    }

    public static synchronized void onProfileSignOff() {
        profileProvider = null;
        profileId = null;
        calls.add("onProfileSignOff()");
    }

    /** Test hook: the account id signed in now, null when signed off. */
    public static synchronized String currentProfileId() {
        return profileId;
    }

    /** Test hook: the provider of the signed-in account, null when signed off. */
    public static synchronized String currentProfileProvider() {
        return profileProvider;
    }

    /** Test hook. */
    public static synchronized boolean isDebugMode() {
        return debugMode;
    }

    /** Test hook: every call so far, e.g. "onProfileSignIn(enCodeLogin,12)", oldest first. */
    public static synchronized List<String> recordedCalls() {
        return Collections.unmodifiableList(new ArrayList<>(calls));
    }

    /** Test hook: forgets everything recorded. */
    public static synchronized void reset() {
        debugMode = false;
        profileProvider = null;
        profileId = null;
        calls.clear();
    }
}
