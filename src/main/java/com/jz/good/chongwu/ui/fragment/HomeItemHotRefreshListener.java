/*
 * On a pull-to-refresh, posts HomeItemHotRefreshRunnable to the list view with a 500 ms delay, so
 * page one is reloaded on the UI thread afterwards.
 */
package com.jz.good.chongwu.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class HomeItemHotRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final HomeItemHotFragment fragment;

  HomeItemHotRefreshListener(HomeItemHotFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onRefresh() {
    this.fragment.mRecyclerView.postDelayed(new HomeItemHotRefreshRunnable(this), 500L);
  }
}
