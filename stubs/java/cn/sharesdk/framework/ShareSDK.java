package cn.sharesdk.framework;

import android.app.Activity;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ShareSDK's ShareSDK (not served): hands out one Platform per name, and holds the
 * accounts users authorise with at each service. Nothing is authorised until setAccount is called
 * (by a test); reset forgets accounts and platforms.
 */
public class ShareSDK {
    private static final Map<String, Account> accounts = new HashMap<>();
    private static final Map<String, Platform> platforms = new HashMap<>();

    static final class Account {
        final String id;
        final String token;
        final String name;
        final String gender;
        final String icon;

        Account(String id, String token, String name, String gender, String icon) {
            this.id = id;
            this.token = token;
            this.name = name;
            this.gender = gender;
            this.icon = icon;
        }
    }

    /**
     * The platform of that name (Wechat.NAME, QQ.NAME, SinaWeibo.NAME), the same object on every
     * call; null for an unknown name.
     */
    public static synchronized Platform getPlatform(String name) {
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
     * The stand-in shows no authorisation screen, so the activity is not kept.
     */
    public static void setActivity(Activity activity) {
    }

    /**
     * The account the user authorises with at that platform.
     */
    public static synchronized void setAccount(String platformName, String id, String token, String name,
                                               String gender, String icon) {
        accounts.put(platformName, new Account(id, token, name, gender, icon));
    }

    public static synchronized void reset() {
        accounts.clear();
        platforms.clear();
    }

    static synchronized Account getAccount(String platformName) {
        return accounts.get(platformName);
    }
}
