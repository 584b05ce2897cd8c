/*
 * Date helpers that use the device's default time zone and calendar. They check whether a
 * yyyy-MM-dd string is today, compare years, store today's date in preferences, and format times
 * and durations for display. formatFriendlyTime relies on daysBetween to count calendar days
 * rather than 24-hour spans, and formatDuration pads each field through padTwoDigits.
 */
package com.jz.good.chongwu.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtils {
    /**
     * Millisecond counts; the hour and day constants build on the minute one, so a day is
     * 86,400,000 ms.
     */
    public static final long MILLIS_PER_MINUTE = 60 * 1000;

    public static final long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;

    public static final long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;

    public static boolean isToday(String date) {
        if (StringUtils.isEmpty(date))
            return false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date today = new Date();
        String now = sdf.format(today);
        // The comparison is exact text, so the input must be in yyyy-MM-dd form; a month or day
        // written without its leading zero never matches.
        return now.equals(date) ? true : false;
    }

    public static boolean isSameYear(Date d1, Date d2) {
        // 年
        Calendar cd1 = Calendar.getInstance();
        cd1.setTime(d1);
        int year1 = cd1.get(Calendar.YEAR);
        Calendar cd2 = Calendar.getInstance();
        cd2.setTime(d2);
        int year2 = cd2.get(Calendar.YEAR);
        if (year1 != year2) {
            return false;
        }
        return true;
    }

    /**
     * Stores today's date as yyyy-MM-dd text under user_date, the same form that isToday compares
     * against.
     */
    public static void saveUserDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date today = new Date();
        String now = sdf.format(today);
        PreferenceUtils.getInstance().putString("user_date", now);
    }

    /*
    *  0~9: 00~09
    * */
    public static String padTwoDigits(int num) {
        // Only 0 to 9 get a leading zero; negatives and numbers above 9 come back as plain text,
        // so -5 gives "-5".
        if (num >= 0 && num < 10) {
            return "0" + Integer.toString(num);
        } else {
            return num + "";
        }
    }

    /**
     * 距离发布时间 刚刚 xx分钟前 xx小时前 昨天HH:mm MM-dd yyyy-MM
     *
     */
    public static String formatFriendlyTime(long time) {
        long tenMinutes = 10 * MILLIS_PER_MINUTE;
        long onehour = MILLIS_PER_HOUR;
        Date date = new Date(time);
        Date todate = new Date();
        long subTime = todate.getTime() - date.getTime();
        // date minus today in calendar days, so yesterday is -1, also Dec 31 seen on Jan 1.
        int subDay = daysBetween(date, new Date());
        // Checks run in order: up to ten minutes old gives 刚刚, then whole minutes below an hour
        // (25 minutes gives 25分钟前), then whole hours on the same calendar day. A future time has a
        // negative subTime and so also shows 刚刚.
        if (subTime <= tenMinutes)
            return "刚刚";
        if (subTime < (onehour))
            return subTime / MILLIS_PER_MINUTE + "分钟前";
        if (subDay == 0)
            return subTime / MILLIS_PER_HOUR + "小时前";
        if (subDay == -1)
            return "昨天" + android.text.format.DateFormat.format("HH:mm", date);
        // Older times in the current year show month and day; all other cases, including earlier
        // years, show year and month.
        if (subDay < -1) {
            if (isSameYear(date, todate)) {
                return android.text.format.DateFormat.format("MM-dd", date)
                        .toString();
            }
        }
        return android.text.format.DateFormat.format("yyyy-MM", date)
                .toString();
    }

    /**
     * d1 - d2 得到相距的天数 有负值,这点要注意
     */
    public static int daysBetween(Date d1, Date d2) {

        // DAY_OF_YEAR is compared, and the days of the whole years between the two are added.
        Calendar date1 = Calendar.getInstance();
        date1.setTime(d1);
        int day1 = date1.get(Calendar.DAY_OF_YEAR);
        Calendar date2 = Calendar.getInstance();
        date2.setTime(d2);
        int day2 = date2.get(Calendar.DAY_OF_YEAR);
        int dayn = day1 - day2;
        // Runs only when d1 is in a later year than d2: each year from d2's year up to d1's adds
        // that year's length, 365 or 366, read as the day-of-year of December 31. Example: d1 is
        // January 1 and d2 is December 31 of a non-leap year before, so 1 - 365 = -364, plus 365
        // gives 1.
        for (int year = date2.get(Calendar.YEAR); year < date1.get(Calendar.YEAR); year++) {
            dayn += new GregorianCalendar(year, Calendar.DECEMBER, 31).get(Calendar.DAY_OF_YEAR);
        }
        // Mirrors the loop above when d1 lies in an earlier year, which makes the result negative.
        for (int year = date1.get(Calendar.YEAR); year < date2.get(Calendar.YEAR); year++) {
            dayn -= new GregorianCalendar(year, Calendar.DECEMBER, 31).get(Calendar.DAY_OF_YEAR);
        }
        return dayn;
    }


    /**
     * 转换时间，主要是将以秒为单位的时间转换为时分秒
     *
     *
     */
    public static String formatDuration(int duration) {

        // Zero and negative durations show 00:00.
        if (duration <= 0){
            return "00:00";
        }

        int minute = duration / 60;
        // Under an hour the result is mm:ss; for example, 125 seconds gives 02:05.
        if (minute < 60) {
            int second = duration % 60;
            return padTwoDigits(minute) + ":" + padTwoDigits(second);
        }

        int hour = minute / 60;
        // From 100 hours up, the text is capped at 99:59:59.
        if (hour > 99){
            return "99:59:59";
        }
        minute = minute % 60;
        // Example: 3725 seconds gives hour 1, minute 62 % 60 = 2 and second 3725 - 3600 - 120 = 5,
        // so 01:02:05.
        int second = duration - hour * 3600 - minute * 60;
        return padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":" + padTwoDigits(second);

    }

}
