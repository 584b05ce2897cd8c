/*
 * Wraps one row view and caches its child views by id in a SparseArray, so findViewById runs once
 * per id for the life of the holder. setText and the two image setters look views up through
 * getView and cast them to TextView or ImageView. The image setters hand the URL to
 * GlideImageLoader with the Context captured when the holder was made.
 */
package com.jz.good.chongwu.widget.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jz.good.chongwu.utils.GlideImageLoader;

/**
 * Holder for one row; child views are looked up once by id and kept.
 */
public class BaseRecyclerHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;

    /**
     * Private, so holders are only made through getRecyclerHolder.
     */
    private BaseRecyclerHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public static BaseRecyclerHolder getRecyclerHolder(Context context, View itemView) {
        return new BaseRecyclerHolder(context, itemView);
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        // A lookup that finds nothing stores null. SparseArray.get also returns null for that
        // entry, so findViewById simply runs again on the next call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView, and
     * NullPointerException if the row has no such id.
     */
    public void setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public void setImageByUrl(int viewId, String url) {
        // Like setText, this needs the id to belong to an ImageView in this row.
        GlideImageLoader.loadImage(context, url, (ImageView) getView(viewId));
    }

    public void setImageWithPlaceholder(int viewId, String url, int placeholder) {
        GlideImageLoader.loadImage(context, url, (ImageView) getView(viewId), placeholder, placeholder);
    }
}
