/** Stand-in for the JPush SDK's JPushInterface (not served here): a registration id derived from the device, tags and alias kept in memory; operation outcomes go to the app's JPushMessageReceiver by broadcast. */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {

    /** Action of the broadcast that reports tag/alias outcomes; the app's JPushMessageReceiver is declared for it. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_OPERATION = "cn.jpush.android.OPERATION";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_TAGS = "cn.jpush.android.TAGS";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String OPERATION_TAGS = "tags";
    public static final String OPERATION_ALIAS = "alias";

    private static final String PREFS = "jpush_standin";
    private static final String PREF_DEVICE_ID = "device_id";

    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<>();

    private JPushInterface() {
    }

    /**
     * The debug flag is ignored here, whereas the JPush SDK uses it to turn its verbose logging on
     * or off.
     */
    public static void setDebugMode(boolean debug) {
    }

    /**
     * Does nothing here, whereas the SDK's init starts the push service and registers the device
     * with JPush.
     */
    public static void init(Context context) {
    }

    /** Push is never stopped here: nothing in the app stops it. */
    public static boolean isPushStopped(Context context) {
        return false;
    }

    public static void resumePush(Context context) {
    }

    /**
     * A stable id for this device: derived from Settings.Secure.ANDROID_ID, or, where the device
     * has none, from an id made once and kept in the app's preferences.
     */
    public static String getRegistrationID(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (deviceId == null || deviceId.isEmpty()) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            deviceId = prefs.getString(PREF_DEVICE_ID, null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString();
                prefs.edit().putString(PREF_DEVICE_ID, deviceId).apply();
            }
        }
        // The SDK's id is assigned by the JPush server and is empty until registration succeeds.
        // Here it is the first 19 hex digits of a SHA-1 of the package name and device id, so it
        // is available at once and stays the same for as long as that device id does.
        return hex(sha1(context.getPackageName() + ":" + deviceId)).substring(0, 19);
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        synchronized (JPushInterface.class) {
            alias = newAlias;
        }
        report(context, OPERATION_ALIAS, sequence, newAlias, null);
    }

    public static void deleteAlias(Context context, int sequence) {
        synchronized (JPushInterface.class) {
            alias = null;
        }
        report(context, OPERATION_ALIAS, sequence, null, null);
    }

    public static void getAlias(Context context, int sequence) {
        report(context, OPERATION_ALIAS, sequence, currentAlias(), null);
    }

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        synchronized (JPushInterface.class) {
            tags.clear();
            if (newTags != null) {
                tags.addAll(newTags);
            }
        }
        report(context, OPERATION_TAGS, sequence, null, newTags);
    }

    public static void addTags(Context context, int sequence, Set<String> added) {
        synchronized (JPushInterface.class) {
            if (added != null) {
                tags.addAll(added);
            }
        }
        report(context, OPERATION_TAGS, sequence, null, added);
    }

    public static void deleteTags(Context context, int sequence, Set<String> removed) {
        synchronized (JPushInterface.class) {
            if (removed != null) {
                tags.removeAll(removed);
            }
        }
        report(context, OPERATION_TAGS, sequence, null, removed);
    }

    public static void cleanTags(Context context, int sequence) {
        synchronized (JPushInterface.class) {
            tags.clear();
        }
        report(context, OPERATION_TAGS, sequence, null, null);
    }

    public static void getAllTags(Context context, int sequence) {
        report(context, OPERATION_TAGS, sequence, null, currentTags());
    }

    /** Sends the outcome (error code 0) to the app's receiver for ACTION_RECEIVE_MESSAGE. */
    private static void report(Context context, String operation, int sequence, String reportedAlias, Set<String> reportedTags) {
        // Nothing goes to a server and the error code is always 0, so every tag or alias call
        // reports success. The SDK instead reports the server's outcome, with a nonzero code on
        // failure.
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_OPERATION, operation);
        intent.putExtra(EXTRA_SEQUENCE, sequence);
        intent.putExtra(EXTRA_ERROR_CODE, 0);
        if (reportedAlias != null) {
            intent.putExtra(EXTRA_ALIAS, reportedAlias);
        }
        if (reportedTags != null) {
            intent.putExtra(EXTRA_TAGS, reportedTags.toArray(new String[0]));
        }
        context.sendBroadcast(intent);
    }

    /** Test hook: the alias now set, null when none. */
    public static synchronized String currentAlias() {
        return alias;
    }

    /** Test hook: the tags now set. */
    public static synchronized Set<String> currentTags() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }

    private static byte[] sha1(String s) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(s.getBytes(Charset.forName("UTF-8")));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
