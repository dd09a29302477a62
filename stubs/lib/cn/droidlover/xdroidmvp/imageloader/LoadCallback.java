package cn.droidlover.xdroidmvp.imageloader;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the XDroidMvp library's LoadCallback (not served here): receives an image that
 * ILoader.loadNet(Context, ...) has loaded.
 */
public abstract class LoadCallback {
    public abstract void onLoadReady(Drawable drawable);
}
