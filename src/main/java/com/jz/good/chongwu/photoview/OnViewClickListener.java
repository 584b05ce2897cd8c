/*
 * Callback receiving the View that was clicked.
 */
package com.jz.good.chongwu.photoview;

import android.view.View;

public interface OnViewClickListener {
    void onViewClick(View view);
}
