/*
 * Resolves an image URL to the file Glide keeps in its disk cache, downloading it first if needed,
 * using either the Glide 4 or the Glide 3 request style. Both methods block the calling thread in
 * get() and return null when the load fails.
 */
package com.dorvalix.outsource.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * @description: Todo:获取图片缓存
 */
public class ImageCacheUtils {

    //Glide 4.0以上获取缓存文件
    public static File getCacheFileTo4x(Context context,String url) {
        File file = null;
        try {
            file = Glide.with(context).downloadOnly().load(url).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    //Glide 3.0以下获取缓存文件
    public static File getCacheFileTo3x(Context context,String url) {

        File file = null;
        try {
            file = Glide.with(context).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return file;
    }
}
