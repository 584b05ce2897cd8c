/*
 * Binds a HomeItemHotFragment's refresh layout and list view from its inflated root view, and
 * clears them again on unbind. The constructor looks up each view by resource id and casts it to
 * the field's type. unbind nulls the fields so the fragment no longer holds the views, and it may
 * be called only once per binding.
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

public class HomeItemHotFragment_ViewBinding implements Unbinder {
  private HomeItemHotFragment target;
  
  @UiThread
  public HomeItemHotFragment_ViewBinding(HomeItemHotFragment paramHomeItemHotFragment, View paramView) {
    this.target = paramHomeItemHotFragment;
    // If the view is missing, the quoted field description is used in the error message.
    paramHomeItemHotFragment.mRefreshLayout = Utils.findRequiredViewAsType(paramView, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    paramHomeItemHotFragment.mRecyclerView = Utils.findRequiredViewAsType(paramView, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    HomeItemHotFragment homeItemHotFragment = this.target;
    if (homeItemHotFragment != null) {
      this.target = null;
      homeItemHotFragment.mRefreshLayout = null;
      homeItemHotFragment.mRecyclerView = null;
      return;
    } 
    // A second unbind finds target already null and throws.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
