/*
 * Runnable that calls notifyDataSetChanged on the adapter it was built with.
 */
package com.jz.good.chongwu.ui.base.adapter;

/**
 * 一个执行刷新adapter的对象
 */

class DataSetChangedRunnable implements Runnable {
	
	final BaseListAdapter adapter;
	
	DataSetChangedRunnable(BaseListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void run() {
		this.adapter.notifyDataSetChanged();
	}

}
