package cn.droidlover.xdroidmvp.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the XDroidMvp library's SharedPref (not served here): the app's key/value store on
 * Android's SharedPreferences (file {@value #SP_NAME}).
 */
public class SharedPref {
    public static final String SP_NAME = "config";

    private static SharedPref instance;

    private final Context application;
    private final SharedPreferences sharedPreferences;

    private SharedPref(Context context) {
        application = context.getApplicationContext();
        sharedPreferences = application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** One instance per application object (a new process, or a new test, has a new one). */
    public static SharedPref getInstance(Context context) {
        synchronized (SharedPref.class) {
            if (instance == null || instance.application != context.getApplicationContext()) {
                instance = new SharedPref(context);
            }
        }
        return instance;
    }

    public void remove(String key) {
        sharedPreferences.edit().remove(key).apply();
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public void putLong(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }
}
