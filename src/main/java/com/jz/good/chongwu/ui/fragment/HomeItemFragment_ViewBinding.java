/*
 * Fills HomeItemFragment's refresh layout and recycler view from the layout by id; unbind sets
 * both to null and refuses a second call.
 */
package com.jz.good.chongwu.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.good.chongwu.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HomeItemFragment_ViewBinding implements Unbinder {
	private HomeItemFragment target;

	@UiThread
	public HomeItemFragment_ViewBinding(HomeItemFragment target, View source) {
		this.target = target;

		// Each lookup fails, naming the field, when the id is absent or the view's class differs.
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeItemFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes any later unbind hit the exception above.
		this.target = null;

		target.mRefreshLayout = null;
		target.mRecyclerView = null;
	}
}
