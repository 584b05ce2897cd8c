/*
 * Pairs an item view with its delegate and calls bindViews at construction, so child views are
 * looked up once per holder.
 */
package com.jz.good.chongwu.ui.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
	public ItemDelegate<T> delegate;
	
	public BaseViewHolder(View itemView, ItemDelegate<T> delegate) {
		super(itemView);
		this.delegate = delegate;
		delegate.bindViews();
	}

	
}
