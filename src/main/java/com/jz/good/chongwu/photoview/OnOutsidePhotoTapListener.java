/*
 * Callback for taps outside the photo, given only the ImageView.
 */
package com.jz.good.chongwu.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
