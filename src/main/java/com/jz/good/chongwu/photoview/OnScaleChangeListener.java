/*
 * Callback receiving a scale factor plus focus x and y.
 */
package com.jz.good.chongwu.photoview;

public interface OnScaleChangeListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
