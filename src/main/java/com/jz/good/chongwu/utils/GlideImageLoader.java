package com.jz.good.chongwu.utils;

import android.content.Context;
import android.widget.ImageView;

import com.jz.good.chongwu.R;
import com.jz.good.chongwu.model.bean.beanitem.PetItem;
import com.youth.banner.loader.ImageLoader;

/**
 * Static helpers that load images into ImageViews, plus the banner's displayImage.
 */
public class GlideImageLoader extends ImageLoader {
    public static void loadImage(Context context, String img, ImageView imageView) {

        com.bumptech.glide.request.g options = new com.bumptech.glide.request.g()
                .b()
                .e(R.mipmap.img_bg)
                .a(com.bumptech.glide.load.engine.q.a);
        com.bumptech.glide.b_2.c(context)
                .a().load(img)
                .a(options)
                .a(imageView);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Banner items must be PetItem; any other object throws ClassCastException.
        PetItem item = (PetItem) path;

        // FIT_XY stretches the image to fill the view, ignoring aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        com.bumptech.glide.request.g options = new com.bumptech.glide.request.g()
                .b()
                .e(R.color.white)
                .a(com.bumptech.glide.load.engine.q.a);
        com.bumptech.glide.b_2.c(context)
                .load(item.getImageurl())
                .a(options)
                .a(imageView);
    }

    /**
     * placeholder takes the place of the fixed drawable the first overload passes.
     */
    public static void loadImage(Context context, String img, ImageView imageView, int placeholder, int failed) {

        com.bumptech.glide.request.g options = new com.bumptech.glide.request.g()
                .b()
                .e(placeholder)
                .a(com.bumptech.glide.load.engine.q.a);
        com.bumptech.glide.b_2.c(context)
                .a().load(img)
                .a(options)
                .a(imageView);
    }

    public static void loadImage(Context context, String img, ImageView imageView, int error) {

        com.bumptech.glide.request.g options = new com.bumptech.glide.request.g()
                .b()
                .e(R.mipmap.user_icon)
                .b(error)
                .a(com.bumptech.glide.load.engine.q.a);
        com.bumptech.glide.b_2.c(context)
                .load(img)
                .a(options)
                .a(imageView);
    }

    /**
     * 加载资源图片
     *
     */
    public static void loadImage(Context context, int id, ImageView imageView, boolean ctrl) {

        com.bumptech.glide.request.g options = new com.bumptech.glide.request.g()
                .b()
                .e(R.color.white)
                .a(com.bumptech.glide.load.engine.q.a);
        // Loads a drawable resource id instead of a URL.
        com.bumptech.glide.b_2.c(context)
                .a(Integer.valueOf(id))
                .a(options)
                .a(imageView);
    }
}
