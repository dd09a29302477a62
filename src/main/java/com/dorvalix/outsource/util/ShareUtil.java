/*
 * Builds and shows a one-key share for a title, text, image and link. The share goes either
 * through the platform chooser or straight to one named platform. Empty title, text and image are
 * left unset, while the link is always passed as the title link, the content link and the site
 * link.
 */
package com.dorvalix.outsource.util;

import android.content.Context;
import android.text.TextUtils;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.onekeyshare.OnekeyShare;
import com.dorvalix.outsource.onekeyshare.OnekeyShareTheme;

/**
 * @description: Todo:分享
 */
public class ShareUtil {

    /**
     * 一键分享
     *
     * @param platformToShare 指定平台, null 时由分享列表选择
     * @param showContentEdit 是否先显示内容编辑 (false 为静默分享)
     * @param title           标题
     * @param text            内容
     * @param imageUrl        图片地址
     * @param url             点击分享打开的链接
     */
    public static void showShare(Context context, String platformToShare, boolean showContentEdit,
                                 String title, String text, String imageUrl, String url) {
        OnekeyShare oks = new OnekeyShare();
        // Silent mode is the inverse of showing the edit page, so passing false for
        // showContentEdit shares without letting the user change the content.
        oks.setSilent(!showContentEdit);
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.setDialogMode();
        oks.disableSSOWhenAuthorize();
        if (!TextUtils.isEmpty(title)) {
            oks.setTitle(title);
        }
        if (!TextUtils.isEmpty(text)) {
            oks.setText(text);
        }
        oks.setTitleUrl(url);
        oks.setUrl(url);
        if (!TextUtils.isEmpty(imageUrl)) {
            oks.setImageUrl(imageUrl);
        }
        oks.setSite(context.getString(R.string.app_name));
        oks.setSiteUrl(url);
        oks.show(context);
    }
}
