/*
 * Loads images into ImageViews with Glide, centre-cropped, keeping both the original data and the
 * transformed result in the disk cache. The static loadImage overloads differ in their source (URL
 * string or resource id), in whether the image is forced to a bitmap, and in their placeholder and
 * error drawables. displayImage is the banner library's callback and expects each banner item to
 * be a PetItem whose image URL it loads.
 */
package com.jz.good.chongwu.utils;

import android.content.Context;
import android.widget.ImageView;

import com.jz.good.chongwu.R;
import com.jz.good.chongwu.model.bean.beanitem.PetItem;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    /**
     * Loads the URL as a bitmap, so an animated source shows only a still frame; img_bg is shown
     * until the image arrives.
     */
    public static void loadImage(Context context, String img, ImageView imageView) {

        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.img_bg)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        com.bumptech.glide.Glide.with(context)
                .asBitmap().load(img)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The banner's data list must hold PetItem objects; any other type throws
        // ClassCastException here.
        PetItem item = (PetItem) path;

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .centerCrop()
                .placeholder(R.color.white)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        com.bumptech.glide.Glide.with(context)
                .load(item.getImageurl())
                .apply(options)
                .into(imageView);
    }

    /**
     * The caller chooses both the drawable shown while loading and the one shown when loading
     * fails.
     */
    public static void loadImage(Context context, String img, ImageView imageView, int placeholder, int failed) {

        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .centerCrop()
                .placeholder(placeholder)
                .error(failed)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        com.bumptech.glide.Glide.with(context)
                .asBitmap().load(img)
                .apply(options)
                .into(imageView);
    }

    /**
     * Loads without asBitmap, so animated images keep their animation; user_icon shows while
     * loading and the given drawable shows on failure.
     */
    public static void loadImage(Context context, String img, ImageView imageView, int error) {

        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.user_icon)
                .error(error)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        com.bumptech.glide.Glide.with(context)
                .load(img)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载资源图片
     *
     */
    public static void loadImage(Context context, int id, ImageView imageView, boolean ctrl) {

        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .centerCrop()
                .placeholder(R.color.white)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        // A drawable resource id goes through Glide so it gets the same crop and white placeholder
        // as network images.
        com.bumptech.glide.Glide.with(context)
                .load(id)
                .apply(options)
                .into(imageView);
    }
}
