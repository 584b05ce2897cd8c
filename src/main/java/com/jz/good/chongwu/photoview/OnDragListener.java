/*
 * Callback that receives the x and y values of a drag.
 */
package com.jz.good.chongwu.photoview;

public interface OnDragListener {
    void onDrag(float x, float y);
}
