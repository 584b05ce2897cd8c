/*
 * Checks the text, date and preference helpers the screens use: empty and phone-number tests,
 * full- and half-width conversion, relative and friendly time labels, stored preferences with the
 * saved user date, and duration formatting. Tests that depend on the hour move the default time
 * zone with nowAtSixPm, so it is exactly 18:00 locally. setUp saves the previous zone and tearDown
 * restores it, so the change never leaks into other tests.
 */
package com.jz.good.chongwu.utils;

import static com.jz.good.chongwu.utils.DateUtils.MILLIS_PER_DAY;
import static com.jz.good.chongwu.utils.DateUtils.MILLIS_PER_HOUR;
import static com.jz.good.chongwu.utils.DateUtils.MILLIS_PER_MINUTE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jz.good.chongwu.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** The text, date and preference rules the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private TimeZone zone;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        zone = TimeZone.getDefault();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /** A default time zone in which it is now 18:00, so the labels don't hang on the hour the tests run at. */
    private static long nowAtSixPm() {
        long now = System.currentTimeMillis();
        // Picks the offset that puts local time at 18:00. For example, at 10:00 UTC, 18h minus 10h
        // gives +8h; at 03:00 UTC, 15h is more than half a day, so it becomes -9h, which is 18:00
        // the previous local day. Offsets stay within ±12 h, which fits in an int.
        long offset = Math.floorMod(18 * MILLIS_PER_HOUR - now, MILLIS_PER_DAY);
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > MILLIS_PER_DAY / 2 ? offset - MILLIS_PER_DAY : offset), "T"));
        return now;
    }

    @Test
    public void emptyTextAndPhoneNumbers() {
        assertTrue(StringUtils.isEmpty(null));
        assertTrue(StringUtils.isEmpty(""));
        // The literal text "null" counts as empty, but "0" does not.
        assertTrue(StringUtils.isEmpty("null"));
        assertFalse(StringUtils.isEmpty("0"));
        // Accepted numbers are exactly 11 digits starting with 13; a prefix of 12, 10 or 12
        // digits, and null are all rejected.
        assertTrue(StringUtils.isPhoneNumber("13812345678"));
        assertFalse(StringUtils.isPhoneNumber("12812345678"));
        assertFalse(StringUtils.isPhoneNumber("1381234567"));
        assertFalse(StringUtils.isPhoneNumber("138123456789"));
        assertFalse(StringUtils.isPhoneNumber(null));
    }

    @Test
    public void fullAndHalfWidthConvertBothWays() {
        // ASCII letters, digits, punctuation and space map to their full-width forms and back; "中"
        // is left unchanged both ways.
        assertEquals("ＡＢｃ１２　！～中", StringUtils.toFullWidth("ABc12 !~中"));
        assertEquals("ABc12 !~中", StringUtils.toHalfWidth("ＡＢｃ１２　！～中"));
    }

    @Test
    public void relativeTimeByElapsedTimeOrByDayForDatesWithoutTime() {
        long now = nowAtSixPm();
        String full = "yyyy-MM-dd HH:mm:ss";
        String day = "yyyy-MM-dd";
        assertEquals("5分钟前", StringUtils.formatRelativeTime(StringUtils.formatDate(now - 5 * MILLIS_PER_MINUTE, full), full));
        // 12:30, in the 12 o'clock hour.
        assertEquals("5小时前", StringUtils.formatRelativeTime(StringUtils.formatDate(now - 330 * MILLIS_PER_MINUTE, full), full));
        assertEquals("今天", StringUtils.formatRelativeTime(StringUtils.formatDate(now, day), day));
        assertEquals("昨天", StringUtils.formatRelativeTime(StringUtils.formatDate(now - MILLIS_PER_DAY, day), day));
        String older = StringUtils.formatDate(now - 3 * MILLIS_PER_DAY, day);
        // A date-only value three days back is returned unchanged, and text that does not parse
        // gives "".
        assertEquals(older, StringUtils.formatRelativeTime(older, day));
        assertEquals("", StringUtils.formatRelativeTime("yesterday", day));
    }

    @Test
    public void preferencesRoundTripAndTheSavedUserDateIsToday() {
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        // A missing string reads as "", not null.
        assertEquals("", prefs.getString("uid"));
        prefs.putString("uid", "7");
        prefs.putInt("count", 3);
        prefs.putBoolean("user_qiandao", true);
        DateUtils.saveUserDate();
        assertEquals("7", prefs.getString("uid"));
        assertEquals(3, prefs.getInt("count", 0));
        assertTrue(prefs.getBoolean("user_qiandao", false));
        assertTrue(DateUtils.isToday(prefs.getString("user_date")));
        // A date one day back and the empty string both fail isToday.
        assertFalse(DateUtils.isToday(StringUtils.formatDate(System.currentTimeMillis() - MILLIS_PER_DAY, "yyyy-MM-dd")));
        assertFalse(DateUtils.isToday(""));
    }

    @Test
    public void friendlyTimeFromJustNowToMonths() {
        long now = nowAtSixPm();
        assertEquals("刚刚", DateUtils.formatFriendlyTime(now - 5 * MILLIS_PER_MINUTE));
        assertEquals("30分钟前", DateUtils.formatFriendlyTime(now - 30 * MILLIS_PER_MINUTE));
        // 220 minutes (3 h 40 min) shows as 3 hours; 1305 minutes before 18:00 is 20:15 on the
        // previous day.
        assertEquals("3小时前", DateUtils.formatFriendlyTime(now - 220 * MILLIS_PER_MINUTE));
        long yesterday = now - 1305 * MILLIS_PER_MINUTE;
        assertEquals("昨天20:15", DateUtils.formatFriendlyTime(yesterday));
        long lastYear = now - 400 * MILLIS_PER_DAY;
        // Something 400 days old shows only its year and month.
        assertEquals(StringUtils.formatDate(lastYear, "yyyy-MM"), DateUtils.formatFriendlyTime(lastYear));
    }

    @Test
    public void durationsAsMinutesOrHours() {
        // Input is seconds: 125 is 2 min 5 s, giving "02:05", and hours appear from 3600 s on.
        assertEquals("00:00", DateUtils.formatDuration(0));
        assertEquals("02:05", DateUtils.formatDuration(125));
        assertEquals("01:00:00", DateUtils.formatDuration(3600));
        assertEquals("01:02:05", DateUtils.formatDuration(3725));
        // 360000 s is 100 hours and is capped at "99:59:59".
        assertEquals("99:59:59", DateUtils.formatDuration(360000));
    }
}
