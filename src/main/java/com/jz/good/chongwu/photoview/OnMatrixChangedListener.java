/*
 * Callback handed a RectF when the matrix changes.
 */
package com.jz.good.chongwu.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
