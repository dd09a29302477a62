/** Stand-in for ShareSDK's PlatformDb (not served here): the signed-in account of one platform, kept in memory. */
package cn.sharesdk.framework;

public class PlatformDb {

    private final String platformName;
    /**
     * Nothing is saved, so a signed-in account is gone when the process ends. ShareSDK's
     * PlatformDb keeps it in the app's storage.
     */
    private String userId;
    private String userName;
    private String userIcon;
    private String userGender;
    private String token;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    void signIn(String userId, String userName, String userIcon, String userGender, String token) {
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
        this.userGender = userGender;
        this.token = token;
    }

    /** Forgets the account. */
    public void removeAccount() {
        userId = null;
        userName = null;
        userIcon = null;
        userGender = null;
        token = null;
    }

    /** True while an account is signed in. */
    public boolean isValid() {
        return token != null && userId != null;
    }

    public String getPlatformNname() {
        return platformName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    /** "m", "f" or null when unknown. */
    public String getUserGender() {
        return userGender;
    }

    public String getToken() {
        return token;
    }
}
