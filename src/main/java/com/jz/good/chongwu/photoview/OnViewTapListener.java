/*
 * Callback for a tap on a View, with its x and y coordinates.
 */
package com.jz.good.chongwu.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
