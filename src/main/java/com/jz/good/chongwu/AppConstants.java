/*
 * Holds shared constants: the API base URL, preference keys for user data, date and time patterns,
 * post type strings and SDK identifiers. Everything is read statically. BOOK_CACHE_DIR is the only
 * value computed when the class is first loaded.
 */
package com.jz.good.chongwu;

import com.jz.good.chongwu.utils.StorageUtils;

import java.io.File;

public class AppConstants {

    /**
     * Taken from the JVM system property api.base.url when it is set, otherwise from the default
     * given here. The value is fixed once the class initializes.
     */
    public static final String BASE_URL = System.getProperty("api.base.url", "http://api.example");

    public static final String MAX_VIDEO_DURATION_KEY = "maxVideoDuration";

    public static final String TYPE_NORMAL = "normal";
    public static final String TYPE_VOTE = "vote";

    /**
     * Holds the same string as TYPE_NORMAL, so a comparison against either constant matches the
     * same values.
     */
    public static final String TYPE_NORMAL_ALT = "normal";

    public static final String TYPE_DISTILLATE = "distillate";
    /**
     * The quoted T is matched as a literal letter between the date part and the time part.
     */
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    public static final String TIME_FORMAT = "HH:mm";
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Built from StorageUtils.getCacheDir() at class load and ending in a separator, so a file
     * name can be appended directly.
     */
    public static String BOOK_CACHE_DIR = StorageUtils.getCacheDir() + File.separator + "book_cache" + File.separator;


    public static final int DEFAULT_COUNT = 1;

    public static final String KEY_CHANNEL_CODE = "CHANNEL_CODE";
    public static final String KEY_UID = "uid";
    public static final String KEY_NAME = "name";//用户名字
    public static final String KEY_USER_TEL = "usertel";
    public static final String KEY_GENDER = "gender";
    public static final String KEY_ICON_URL = "iconurl";
    public static final String KEY_USER_LEVEL = "user_level";
    public static final String KEY_USER_TOTAL_SCORE = "user_total_score";
    public static final String KEY_USER_QIANDAO = "user_qiandao";
    public static final String KEY_USER_DATE = "user_date";


    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static final String SPEECH_APP_ID = "YOUR_APP_ID";

    public final static String AD_KEY_W = "YOUR_AD_KEY_W";
    public final static String AD_KEY_X = "YOUR_AD_KEY_X";
    public final static String AD_KEY_Y = "YOUR_AD_KEY_Y";
    public final static String AD_KEY_Z = "YOUR_AD_KEY_Z";
    public static final String AD_POS_ID_1 = "YOUR_AD_POS_ID_1";
    public static final String AD_POS_ID_2 = "YOUR_AD_POS_ID_2";
    public static final String AD_POS_ID_3 = "YOUR_AD_POS_ID_3";


}
