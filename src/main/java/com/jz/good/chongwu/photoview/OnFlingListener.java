/*
 * Fling callback given two MotionEvents and two floats, returning a boolean.
 */
package com.jz.good.chongwu.photoview;

import android.view.MotionEvent;

public interface OnFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float x, float y);
}
