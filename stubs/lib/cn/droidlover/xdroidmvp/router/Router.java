package cn.droidlover.xdroidmvp.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

/**
 * Stand-in for the XDroidMvp library's Router (not served here): builds an explicit intent to the
 * target class with the given extras and flags, and starts it (for a result when requestCode(n)
 * was set).
 */
public class Router {
    public static final int RES_NONE = -1;

    private final Activity from;
    private final Intent intent = new Intent();
    private Bundle data = new Bundle();
    private Class<?> to;
    private int requestCode = RES_NONE;

    private Router(Activity from) {
        this.from = from;
    }

    public static Router newIntent(Activity context) {
        return new Router(context);
    }

    public Router to(Class<?> to) {
        this.to = to;
        return this;
    }

    /**
     * The extras are kept in this bundle: later put calls write into the caller's own object, which
     * some screens keep and read back.
     */
    public Router data(Bundle bundle) {
        if (bundle != null) {
            bundle.putAll(data);
            data = bundle;
        }
        return this;
    }

    public Router putString(String key, String value) {
        data.putString(key, value);
        return this;
    }

    public Router putInt(String key, int value) {
        data.putInt(key, value);
        return this;
    }

    public Router putFloat(String key, float value) {
        data.putFloat(key, value);
        return this;
    }

    public Router putSerializable(String key, Serializable value) {
        data.putSerializable(key, value);
        return this;
    }

    public Router addFlags(int flags) {
        intent.addFlags(flags);
        return this;
    }

    public Router requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void launch() {
        if (from == null || to == null) {
            return;
        }
        intent.setClass(from, to);
        intent.putExtras(data);
        if (requestCode < 0) {
            from.startActivity(intent);
        } else {
            from.startActivityForResult(intent, requestCode);
        }
    }
}
