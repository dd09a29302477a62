/** Stand-in for ShareSDK's Platform (not served here): social sign-in reports "cancelled" unless a test set an account (ShareSDK.setTestAccount); sharing hands on to Android's share sheet. */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public abstract class Platform {

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
        this.db = new PlatformDb(name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return db.isValid();
    }

    /**
     * The removeCookie flag is ignored here. In ShareSDK, passing true also clears the platform's
     * login cookies.
     */
    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    /** Nothing to set: there is no platform client to sign in through. */
    public void SSOSetting(boolean disabled) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Signs in and reports the user's info; the account is null for the signed-in user. */
    public void showUser(String account) {
        signIn(ACTION_USER_INFOR);
    }

    /**
     * With a test account for this platform: signs it in and calls onComplete with the user info;
     * without: calls onCancel. Either on the main thread, after this call returns.
     */
    private void signIn(final int action) {
        final String[] account = ShareSDK.testAccount(name);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    if (listener != null) {
                        listener.onCancel(Platform.this, action);
                    }
                    return;
                }
                db.signIn(account[0], account[1], account[2], null, UUID.randomUUID().toString());
                if (listener != null) {
                    HashMap<String, Object> res = new HashMap<>();
                    res.put("id", account[0]);
                    res.put("nickname", account[1]);
                    res.put("icon", account[2]);
                    listener.onComplete(Platform.this, action, res);
                }
            }
        });
    }

    /** Hands the content to Android's share sheet, then reports onComplete for ACTION_SHARE. */
    public void share(ShareParams params) {
        ShareSDK.share(ShareSDK.getContext(), params);
        // onComplete fires at once, on the calling thread, as soon as the chooser has been
        // started, whatever the user then picks or cancels. ShareSDK reports only when the
        // platform's own share has ended.
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    /** What to share. */
    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private String titleUrl;
        /**
         * The fields imageUrl, imagePath, comment, site and siteUrl are stored but never read, so
         * no image or site info reaches the share sheet, unlike ShareSDK.
         */
        private String imageUrl;
        private String imagePath;
        private String comment;
        private String site;
        private String siteUrl;

        public ShareParams() {
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getComment() {
            return comment;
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
    }
}
