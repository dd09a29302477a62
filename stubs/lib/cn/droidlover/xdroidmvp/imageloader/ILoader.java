package cn.droidlover.xdroidmvp.imageloader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the XDroidMvp library's ILoader (not served here): the image loader the app calls
 * through ILFactory.getLoader().
 */
public interface ILoader {

    void init(Context context);

    void loadNet(ImageView target, String url, Options options);

    void loadNet(Context context, String url, Options options, LoadCallback callback);

    void loadResource(ImageView target, int resId, Options options);

    void loadCircle(String url, ImageView target, Options options);

    /** Placeholder shown while loading and image shown when loading fails (0 = none). */
    class Options {
        public int loadingResId;
        public int loadErrorResId;

        public Options(int loadingResId, int loadErrorResId) {
            this.loadingResId = loadingResId;
            this.loadErrorResId = loadErrorResId;
        }
    }
}
