/*
 * Collects share fields through setters and, in show, builds one plain-text ACTION_SEND intent
 * wrapped in the system chooser. show reads title, text, url, titleUrl and site to build the text,
 * extras and chooser heading.
 */
package com.dorvalix.outsource.onekeyshare;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 一键分享: 收集要分享的标题、文字和链接, show 时交给系统的分享列表 (ACTION_SEND)
 */
public class OnekeyShare {

    private String title;
    private String text;
    private String titleUrl;
    private String url;
    private String imageUrl;
    private String comment;
    private String site;
    private String siteUrl;
    private String platform;
    private boolean silent;
    private boolean dialogMode;
    private boolean disableSSO;
    private OnekeyShareTheme theme = OnekeyShareTheme.CLASSIC;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * 标题的链接
     */
    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    /**
     * 分享的链接
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    /**
     * 直接分享到的平台; 不设置时由分享列表选择
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * 静默分享: 不先显示内容编辑
     */
    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setTheme(OnekeyShareTheme theme) {
        this.theme = theme;
    }

    /**
     * 以对话框的方式显示分享列表
     */
    public void setDialogMode() {
        this.dialogMode = true;
    }

    /**
     * 授权时不使用客户端的单点登录
     */
    public void disableSSOWhenAuthorize() {
        this.disableSSO = true;
    }

    /**
     * 打开系统的分享列表。分享的文字为: 内容, 链接 (没有链接时用标题链接)
     */
    public void show(Context context) {
        // Example: text "Hi", empty url and titleUrl "t" give "Hi\nt". With no text the link is
        // sent alone, and with neither the extra text is empty.
        StringBuilder content = new StringBuilder();
        if (!TextUtils.isEmpty(text)) {
            content.append(text);
        }
        // url wins whenever it is non-empty; titleUrl is only the fallback.
        String link = !TextUtils.isEmpty(url) ? url : titleUrl;
        if (!TextUtils.isEmpty(link)) {
            if (content.length() > 0) {
                content.append('\n');
            }
            content.append(link);
        }

        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // The title goes into both the subject and title extras; an empty title adds neither.
        if (!TextUtils.isEmpty(title)) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
            send.putExtra(Intent.EXTRA_TITLE, title);
        }
        send.putExtra(Intent.EXTRA_TEXT, content.toString());

        // The chooser heading falls back to site when there is no title; if site is also unset,
        // the heading is null.
        Intent chooser = Intent.createChooser(send, TextUtils.isEmpty(title) ? site : title);
        // FLAG_ACTIVITY_NEW_TASK lets show start from any Context, not only an Activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
