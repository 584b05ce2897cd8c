/*
 * Callback for a tap on an ImageView, given the view and x, y floats.
 */
package com.jz.good.chongwu.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
