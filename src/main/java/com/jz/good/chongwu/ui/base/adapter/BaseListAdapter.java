/*
 * The adapter owns its items list; setItems and addItems change it and then call notifyChanged.
 * Each view holder gets its own delegate from createDelegate, which both binds rows and handles
 * their clicks.
 */
package com.jz.good.chongwu.ui.base.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are drawn by item delegates: one delegate per holder, made by
 * createDelegate for the row's view type.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

	/**
	 * setItems and addItems copy the given elements into this list, so later changes to the
	 * caller's list do not show here.
	 */
	protected final List<T> items = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	protected abstract ItemDelegate<T> createDelegate(int viewType);

	@NonNull
	@Override
	public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		final ItemDelegate<T> delegate = createDelegate(viewType);
		// createView before the holder, whose constructor calls bindViews.
		View view = delegate.createView(parent);
		// A click anywhere on the row calls onClick of the delegate made for this holder; that
		// delegate is reused when the holder is rebound to another position.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				delegate.onClick();
			}
		});
		return new BaseViewHolder<>(view, delegate);
	}

	@Override
	public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
		// Binding goes through the holder's own delegate, with the item and its position.
		holder.delegate.bindData(items.get(position), position);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public T getItem(int position) {
		return items.get(position);
	}

	/**
	 * Replaces the items.
	 */
	public void setItems(List<T> list) {
		items.clear();
		items.addAll(list);
		notifyChanged();
	}

	/**
	 * Appends without clearing; an empty list still triggers a full refresh.
	 */
	public void addItems(List<T> list) {
		items.addAll(list);
		notifyChanged();
	}

	/**
	 * Refreshes at once on the UI thread; from any other thread the refresh is posted to it.
	 */
	protected void notifyChanged() {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			notifyDataSetChanged();
		} else {
			// Posting through the main-looper handler moves the refresh onto the UI thread.
			handler.post(new DataSetChangedRunnable(this));
		}
	}
}
