package cn.droidlover.xdroidmvp.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Stand-in for the XDroidMvp library's Glide-backed loader (not served here): every call hands on
 * to Glide 4.
 */
public class GlideLoader implements ILoader {

    @Override
    public void init(Context context) {
        Glide.get(context);
    }

    @Override
    public void loadNet(ImageView target, String url, Options options) {
        Glide.with(target).load(url).apply(requestOptions(options)).into(target);
    }

    @Override
    public void loadNet(Context context, String url, Options options, final LoadCallback callback) {
        Glide.with(context).load(url).apply(requestOptions(options)).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (callback != null) {
                    callback.onLoadReady(resource);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadResource(ImageView target, int resId, Options options) {
        Glide.with(target).load(resId).apply(requestOptions(options)).into(target);
    }

    @Override
    public void loadCircle(String url, ImageView target, Options options) {
        Glide.with(target).load(url).apply(requestOptions(options).circleCrop()).into(target);
    }

    private RequestOptions requestOptions(Options options) {
        RequestOptions requestOptions = new RequestOptions();
        if (options != null) {
            if (options.loadingResId != 0) {
                requestOptions = requestOptions.placeholder(options.loadingResId);
            }
            if (options.loadErrorResId != 0) {
                requestOptions = requestOptions.error(options.loadErrorResId);
            }
        }
        return requestOptions;
    }
}
