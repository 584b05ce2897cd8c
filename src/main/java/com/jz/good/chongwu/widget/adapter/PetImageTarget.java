/*
 * Glide target that loads an image only to measure it. It stores the width-to-height ratio on the
 * PetItem and refreshes the whole PetAdapter, so convert can size that card.
 */
package com.jz.good.chongwu.widget.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jz.good.chongwu.model.bean.beanitem.PetItem;

class PetImageTarget extends SimpleTarget<Drawable> {
    final PetAdapter adapter;
    final PetItem item;

    PetImageTarget(PetAdapter adapter, PetItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // Float division never throws. For example, 800x600 gives 1.33, and a zero intrinsic
        // height gives Infinity or NaN.
        final float scale = (float) resource.getIntrinsicWidth() / resource.getIntrinsicHeight() ;
        item.setScale(scale);
        // A full refresh rebinds every row, so each finished load redraws the whole list.
        adapter.notifyDataSetChanged();
    }
}
