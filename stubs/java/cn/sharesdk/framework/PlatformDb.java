/*
 * Held in memory only; ShareSDK's PlatformDb keeps the authorised account stored across app
 * restarts.
 */
package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's PlatformDb (not served): the account a platform is authorised with,
 * empty until an authorisation succeeds.
 */
public class PlatformDb {
    private String userId;
    private String token;
    private String userName;
    private String userGender;
    private String userIcon;

    void put(ShareSDK.Account account) {
        userId = account.id;
        token = account.token;
        userName = account.name;
        userGender = account.gender;
        userIcon = account.icon;
    }

    public void removeAccount() {
        userId = null;
        token = null;
        userName = null;
        userGender = null;
        userIcon = null;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserGender() {
        return userGender;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
