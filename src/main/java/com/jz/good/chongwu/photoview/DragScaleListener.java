/*
 * Callback for drag offsets, fling start points with velocities, and scale values with
 * coordinates.
 */
package com.jz.good.chongwu.photoview;

public interface DragScaleListener {
    void onDrag(float x, float y);

    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

    void onScale(float scale, float x, float y);

}
