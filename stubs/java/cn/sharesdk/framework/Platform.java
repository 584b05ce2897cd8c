package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's Platform (not served): one sign-in/share service. showUser and share
 * succeed only for a platform that an account was set for with ShareSDK.setAccount (the user
 * authorising at the service); otherwise the listener gets onError. Results are delivered at once,
 * on the calling thread.
 */
public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;
    private ShareParams lastShareParams;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * removeCookie is ignored here; in ShareSDK, true also clears the platform's web cookies.
     */
    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    /**
     * The flag is stored but never read here; in ShareSDK, true turns off authorising through the
     * installed client app.
     */
    public void SSOSetting(boolean disable) {
        this.ssoDisabled = disable;
    }

    /**
     * Authorises and asks for the user's profile: action 8, with the account in getDb().
     */
    public void showUser(String account) {
        // The account argument is ignored here, so this always returns the authorised user;
        // ShareSDK looks up the named user when the argument is not null.
        if (!authorize(ACTION_USER_INFOR)) {
            return;
        }
        HashMap<String, Object> res = new HashMap<>();
        res.put("id", db.getUserId());
        res.put("nickname", db.getUserName());
        res.put("gender", db.getUserGender());
        res.put("icon", db.getUserIcon());
        if (listener != null) {
            listener.onComplete(this, ACTION_USER_INFOR, res);
        }
    }

    /**
     * Shares params (kept, see getLastShareParams): action 9.
     */
    public void share(ShareParams params) {
        lastShareParams = params;
        if (!authorize(ACTION_SHARE)) {
            return;
        }
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    public ShareParams getLastShareParams() {
        return lastShareParams;
    }

    private boolean authorize(int action) {
        ShareSDK.Account account = ShareSDK.getAccount(name);
        if (account == null) {
            if (listener != null) {
                listener.onError(this, action, new IllegalStateException("no account authorised for " + name));
            }
            return false;
        }
        db.put(account);
        return true;
    }

    public static class ShareParams {
        private String title;
        private String titleUrl;
        private String text;
        private String url;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public int getShareType() {
            return shareType;
        }
    }
}
