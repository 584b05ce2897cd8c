package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the Banner library's ImageLoader (not served): the base of a banner image loader.
 */
public abstract class ImageLoader {

    /**
     * Banner's ImageLoader also provides createImageView; only displayImage is declared here.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
