/*
 * A single shared CacheResourcesEngine for the picture library that turns an image URL into the
 * absolute path of its cached file via ImageCacheUtils.getCacheFileTo4x. A URL without a cached
 * file yields an empty string.
 */
package com.dorvalix.outsource.widget;

import android.content.Context;

import com.dorvalix.outsource.util.ImageCacheUtils;
import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

public class GlideCacheEngine implements CacheResourcesEngine {

    private static GlideCacheEngine instance;
    private final static int GLIDE_VERSION = 4;

    private GlideCacheEngine() {

    }

    /**
     * Creates the instance lazily; the second null check inside the lock stops a thread that
     * waited on the lock from creating another one.
     */
    public static GlideCacheEngine createCacheEngine() {
        if (null == instance) {
            synchronized (GlideCacheEngine.class) {
                if (null == instance) {
                    instance = new GlideCacheEngine();
                }
            }
        }
        return instance;
    }


    @Override
    public String onCachePath(Context context, String url) {
        File cacheFile;
        // Stays empty, never null, when no cache file is found.
        String cachePath = "";
        cacheFile = ImageCacheUtils.getCacheFileTo4x(context, url);
        if (null != cacheFile) {
            cachePath = cacheFile.getAbsolutePath();
        }
        return cachePath;
    }
}
