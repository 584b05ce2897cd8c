/*
 * Text helpers: an emptiness test, conversion between half-width and full-width ASCII forms, a
 * mobile number pattern check, capitalisation, date formatting with relative Chinese labels, and
 * access to string resources through the application context.
 */
package com.jz.good.chongwu.utils;

import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.jz.good.chongwu.App;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StringUtils {
    public static boolean isEmpty(CharSequence str) {
        // Null and "" are empty through TextUtils; the literal text "null" also counts, so a
        // "null" read back from storage means no value.
        return TextUtils.isEmpty(str) || str.equals("null");
    }

    private static final String TAG = "StringUtils";

    private static final int MINUTES_PER_HOUR = 60;//每小时的分钟和
    private static final int HOURS_PER_DAY = 24;//每天的小时数
    private static final int DAY_LIMIT = 2;//两天

    /**
     * 半角 --> 全角
     *
     * @param input
     * @return 输出全角字符串
     */
    public static String toFullWidth(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // A space maps to the ideographic space, 12288, rather than shifting by the fixed
            // offset.
            if (c[i] == 32) {
                c[i] = (char) 12288;
                continue;
            }
            // Printable ASCII from '!' (33) to '~' (126) moves by 65248 into the full-width block,
            // so 'A' (65) becomes 65313.
            if (c[i] < 127 && c[i] > 32) {
                c[i] = (char) (c[i] + 65248);

            }
        }
        return new String(c);
    }

    /**
     * 全角 --> 半角
     *
     * @param input
     * @return 输出半角字符串
     */
    public static String toHalfWidth(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // The inverse range, 65281 to 65374, covers the full-width forms of '!' to '~'; 65313
            // minus 65248 gives back 'A'.
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);

            }
        }
        return new String(c);
    }
    /**
     * 判断输入的字符串是否为11位手机号码
     *
     * @param s
     * @return
     */
    public static boolean isPhoneNumber(String s) {
        if (TextUtils.isEmpty(s))
            return false;
        // matches needs the whole text to fit: a 1, then one of 3 to 8, then nine more digits,
        // eleven digits in all.
        return s.matches("[1][345678]\\d{9}");
    }


    public static String capitalize(String str) {
        // Needs a non-empty string, because substring(0, 1) requires at least one character.
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    public static String formatDate(long time, String formatstr) {
        Date date = new Date(time);//long类型转成Date类型
        // Uses the device's default locale and time zone; formatstr follows SimpleDateFormat
        // patterns.
        SimpleDateFormat format = new SimpleDateFormat(formatstr);
        return format.format(date);
    }

    public static String formatRelativeTime(String timeStr, String format) {
        DateFormat df = new SimpleDateFormat(format);
        Calendar now = Calendar.getInstance();
        Calendar discussCal = Calendar.getInstance();
        Date discussDate = null;
        try {
            discussDate = df.parse(timeStr);
            discussCal.setTime(discussDate);
            //距离当前时间，直接返回分钟，小时等
            long diff = Math.abs(now.getTime().getTime() - discussDate.getTime()); //得到两者的毫秒数
            long secondsDiff = diff / (1000);
            long minutesDiff = secondsDiff / 60;
            long hoursDiff = minutesDiff / MINUTES_PER_HOUR;
            long daysDiff = hoursDiff / HOURS_PER_DAY;
            // Times in the 0 o'clock hour (a date without time parses to midnight) get only a day
            // label: 30 hours ago gives daysDiff 1, "昨天".
            if (discussCal.get(Calendar.HOUR_OF_DAY) == 0) {
                if (daysDiff == 0) return "今天";
                if (daysDiff < DAY_LIMIT) return "昨天";
                SimpleDateFormat df_day = new SimpleDateFormat("yyyy-MM-dd");
                return df_day.format(discussDate);
            }
            // Checked from the smallest unit upward: 45 seconds gives 45秒前, 90 minutes gives 1小时前,
            // 30 hours gives 昨天, and 50 hours gives the yyyy-MM-dd date.
            if (secondsDiff < 60) {
                return secondsDiff + "秒前";
            }
            if (minutesDiff < MINUTES_PER_HOUR) {
                return minutesDiff + "分钟前";
            }
            if (hoursDiff < HOURS_PER_DAY) {
                return hoursDiff + "小时前";
            }
            if (daysDiff < DAY_LIMIT) {
                return "昨天";
            }
            SimpleDateFormat df_day = new SimpleDateFormat("yyyy-MM-dd");
            return df_day.format(discussDate);
        } catch (ParseException e) {
            // Text that does not fit the pattern prints a stack trace, and the method then returns
            // an empty string.
            e.printStackTrace();
        }
        return "";
    }

    public static String getString(@StringRes int id) {
        return App.getContext().getResources().getString(id);
    }


    /**带格式参数，需要传递参数*/
    public static String getStringWithArgs(@StringRes int id,Object ...objects) {
        // The objects fill the format specifiers of the resource string in order.
        return App.getContext().getResources().getString(id,objects);
    }

}
