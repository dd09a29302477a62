/** Stand-in for ShareSDK (not served here): platforms by name, sharing through Android's share sheet, sign-in only with accounts a test sets. */
package cn.sharesdk.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {

    private static Context appContext;
    private static final Map<String, Platform> platforms = new HashMap<>();
    private static final Map<String, String[]> testAccounts = new HashMap<>();

    private ShareSDK() {
    }

    public static synchronized void initSDK(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized boolean isInitialized() {
        return appContext != null;
    }

    static synchronized Context getContext() {
        if (appContext == null) {
            throw new IllegalStateException("ShareSDK.initSDK was not called");
        }
        return appContext;
    }

    /** The platform of that name (Wechat.NAME, QQ.NAME, SinaWeibo.NAME), the same object each time; null for other names. */
    public static synchronized Platform getPlatform(String name) {
        if (name == null) {
            return null;
        }
        Platform platform = platforms.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name)) {
                platform = new Wechat();
            } else if (QQ.NAME.equals(name)) {
                platform = new QQ();
            } else if (SinaWeibo.NAME.equals(name)) {
                platform = new SinaWeibo();
            } else {
                return null;
            }
            platforms.put(name, platform);
        }
        return platform;
    }

    /**
     * Opens Android's share sheet (ACTION_SEND chooser) with the title as subject and the text and
     * link as text.
     */
    public static void share(Context context, Platform.ShareParams params) {
        // Only the title, the text and the url (or titleUrl) reach the sheet. The Platform the
        // params were meant for plays no part here, whereas ShareSDK would share through that
        // platform itself.
        StringBuilder text = new StringBuilder();
        if (params.getText() != null && !params.getText().isEmpty()) {
            text.append(params.getText());
        }
        String link = params.getUrl() != null ? params.getUrl() : params.getTitleUrl();
        if (link != null && !link.isEmpty()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(link);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (params.getTitle() != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, params.getTitle());
        }
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(send, params.getTitle());
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /** Test hook: sign-in on that platform succeeds with this account; a null userId takes the account away. */
    public static synchronized void setTestAccount(String platformName, String userId, String userName, String userIcon) {
        if (userId == null) {
            testAccounts.remove(platformName);
        } else {
            testAccounts.put(platformName, new String[]{userId, userName, userIcon});
        }
    }

    /** Test hook: takes every test account away and signs every platform out. */
    public static synchronized void clearTestAccounts() {
        testAccounts.clear();
        for (Platform platform : platforms.values()) {
            platform.getDb().removeAccount();
        }
    }

    static synchronized String[] testAccount(String platformName) {
        return testAccounts.get(platformName);
    }
}
