/*
 * Builds the month as real child views inside refresh: a title, a week header, then rows of day
 * cells. Each Calendar_day_textView is given isCurMonth, isToday and isSelected flags. The month
 * shown is the current date at refresh time. The constructor calls refresh; after setSelectDays,
 * refresh must be called again.
 */
package com.jz.good.chongwu.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.good.chongwu.utils.DisplayUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Sign-in calendar of the current month: a "yyyy年M月" title, a week row starting on Sunday, then
 * one row per week of Calendar_day_textView cells. Days given to setSelectDays are drawn as
 * selected; cells of the months before and after keep their place but stay empty.
 */
public class NewCalendar extends LinearLayout {

    /**
     * Starts with Sunday to match the first column of the day grid.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Selected days as "yyyy-MM-dd", e.g. "2024-05-03".
     */
    private List<String> selectDays = Arrays.asList(new String[0]);

    public NewCalendar(Context context) {
        this(context, null);
    }

    public NewCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refresh();
    }

    /**
     * Takes the signed days; null counts as none. Shown after the next refresh.
     */
    public void setSelectDays(String[] days) {
        // Arrays.asList is backed by the given array, so later writes to it show at the next
        // refresh.
        selectDays = Arrays.asList(days == null ? new String[0] : days);
    }

    /**
     * Builds the month again from today's date and the selected days.
     */
    public void refresh() {
        // Removing every child first lets refresh run repeatedly without stacking months.
        removeAllViews();
        Calendar today = Calendar.getInstance();

        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.parseColor("#333333"));
        title.setPadding(0, DisplayUtils.dpToPx(8), 0, DisplayUtils.dpToPx(8));
        // Calendar.MONTH counts from 0, hence the +1.
        title.setText(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月");
        addView(title);

        LinearLayout weekRow = newRow();
        for (String weekDay : WEEK_DAYS) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            cell.setTextColor(Color.parseColor("#999999"));
            cell.setText(weekDay);
            // A width of 0 with a weight of 1 gives seven equal columns.
            weekRow.addView(cell, new LinearLayout.LayoutParams(0, DisplayUtils.dpToPx(30), 1));
        }
        addView(weekRow);

        // The grid starts on the Sunday on or before the 1st and runs to the end of the week that
        // holds the month's last day.
        Calendar day = (Calendar) today.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Steps back by the weekday offset. If the 1st is a Wednesday (DAY_OF_WEEK 4, SUNDAY 1),
        // it goes back 3 days; if the 1st is a Sunday, it does not move.
        day.add(Calendar.DAY_OF_MONTH, -(day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        // Selected days are compared with this text, so entries must use the same zero-padded
        // yyyy-MM-dd form.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String todayText = format.format(today.getTime());
        int month = today.get(Calendar.MONTH);
        // After each full row, day is the next Sunday, and the loop goes on only while that Sunday
        // is still in the month. For May 2024 the rows run from 28 April to 1 June, then 2 June
        // ends the loop: 5 rows.
        do {
            LinearLayout row = newRow();
            for (int i = 0; i < 7; i++) {
                String dayText = format.format(day.getTime());
                Calendar_day_textView dayView = new Calendar_day_textView(getContext(), null);
                dayView.setGravity(Gravity.CENTER);
                dayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                dayView.setTextColor(Color.parseColor("#333333"));
                dayView.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
                // Comparing the month alone is enough, because the grid only reaches into the
                // months on either side.
                dayView.isCurMonth = day.get(Calendar.MONTH) == month;
                dayView.isToday = dayText.equals(todayText);
                // A plain string lookup; duplicate entries in selectDays change nothing.
                dayView.isSelected = selectDays.contains(dayText);

                // The frame keeps the column when a day of another month hides itself.
                FrameLayout cell = new FrameLayout(getContext());
                // A 36dp square day view, centred in a 44dp-high cell.
                int size = DisplayUtils.dpToPx(36);
                cell.addView(dayView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
                row.addView(cell, new LinearLayout.LayoutParams(0, DisplayUtils.dpToPx(44), 1));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            addView(row);
        } while (day.get(Calendar.MONTH) == month);
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }
}
