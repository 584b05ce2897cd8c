/*
 * Thin GridLayoutManager subclass that adds no behaviour; it only passes the span count,
 * orientation and reverse flag through.
 */
package com.jz.good.chongwu.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout for the picked-media list. GridLayoutManager measures all its rows when the list
 * wraps its content, so the whole grid shows inside the release form.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
