/*
 * ViewPager subclass that differs only in how a failed touch interception is handled.
 */
package com.jz.good.chongwu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for zoomable pages. A pinch that ends with one finger can leave ViewPager with a
 * pointer index it no longer finds, which throws IllegalArgumentException; such an event is not
 * intercepted, so the page keeps it.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Returning false gives up this event only; each later event is checked again by the
            // normal ViewPager logic.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
