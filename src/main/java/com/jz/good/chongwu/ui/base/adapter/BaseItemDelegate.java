/*
 * Base for item delegates: createView inflates the layout named by getLayoutId into the parent
 * without attaching it, and keeps that view and its context for subclasses to use.
 */
package com.jz.good.chongwu.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;

public abstract class BaseItemDelegate<T> implements ItemDelegate<T> {

	private View rootView;
	private Context context;

	@Override
	public View createView(ViewGroup parent) {
		rootView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(),
				parent, false);
		context = parent.getContext();
		return rootView;
	}

	protected Context getContext() {
		return this.context;
	}

	protected View getRootView() {
		return this.rootView;
	}

	@Override
	public void onClick() {

	}

	protected abstract int getLayoutId() ;
	/**
	 * Works only after createView has run, because rootView stays null until inflation.
	 */
	protected <V extends View> V findViewById(@IdRes int id){
		return rootView.findViewById(id);
	}
}
