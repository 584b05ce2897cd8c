/*
 * Glide-backed image engine for the picture picker. Plain, folder, grid and GIF loads go straight
 * into the given ImageView; folder thumbnails are decoded at 180×180 and grid cells at 200×200,
 * both centre-cropped. The preview overloads load a Bitmap into PreviewTarget, which uses
 * MediaUtils.isLongImg to choose between the ImageView and the SubsamplingScaleImageView and
 * passes loading state to an optional callback.
 */
package com.jz.good.chongwu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The picture picker's image loader, backed by Glide. One shared instance serves every picker the
 * app opens.
 */
public class PictureImageEngine implements ImageEngine {

    /**
     * Created on the first getInstance call; nothing else assigns it.
     */
    private static PictureImageEngine instance;

    public static PictureImageEngine getInstance() {
        if (instance == null) {
            instance = new PictureImageEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview with loading callbacks: a long image goes to longImageView, any other image to
     * imageView.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // asBitmap is needed because PreviewTarget takes a Bitmap, whose width and height decide
        // which view shows it.
        Glide.with(context).asBitmap().load(url).into(new PreviewTarget(imageView, longImageView, callback));
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        // Same as the overload above but without a callback; PreviewTarget checks for null before
        // every callback call.
        Glide.with(context).asBitmap().load(url).into(new PreviewTarget(imageView, longImageView, null));
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // override decodes at 180 by 180 pixels before the centre crop, so a folder cover never
        // loads at full size.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // As for folders, but grid cells are decoded at 200 by 200 pixels.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    /**
     * Shows the loaded bitmap in the view that fits it and reports loading start and end to the
     * callback, if there is one.
     */
    static class PreviewTarget extends BitmapImageViewTarget {
        /**
         * Shows long images, while the base target's view shows all others. It must be non-null
         * whenever a bitmap arrives, because setResource uses it without a check.
         */
        final SubsamplingScaleImageView longImageView;
        final OnImageCompleteCallback callback;

        PreviewTarget(ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            super(imageView);
            this.longImageView = longImageView;
            this.callback = callback;
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            // super shows the placeholder in the image view before the callback is told that
            // loading started.
            super.onLoadStarted(placeholder);
            if (callback != null) {
                callback.onShowLoading();
            }
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            // The loading indicator is hidden on failure as well, so it is never left showing.
            super.onLoadFailed(errorDrawable);
            if (callback != null) {
                callback.onHideLoading();
            }
        }

        @Override
        protected void setResource(Bitmap resource) {
            // Hidden before the null check, so even a null resource ends the loading state.
            if (callback != null) {
                callback.onHideLoading();
            }
            if (resource == null) {
                return;
            }
            boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
            // After each load exactly one of the two views is visible, so a normal image that
            // follows a long one hides the long view.
            longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
            view.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
            if (isLongImg) {
                // Long images start unscaled at their top left corner.
                longImageView.setQuickScaleEnabled(true);
                // Double-tap quick scale and pinch zoom are turned on only for long images.
                longImageView.setZoomEnabled(true);
                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
            } else {
                // view is the ImageView given to the super constructor. Because setResource is
                // overridden, the bitmap is set here by hand.
                view.setImageBitmap(resource);
            }
        }
    }
}
