/*
 * On a pull-to-refresh, posts HomeItemRefreshRunnable to the list view with a 500 ms delay, so the
 * reload runs afterwards on the UI thread.
 */
package com.jz.good.chongwu.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class HomeItemRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final HomeItemFragment fragment;

  HomeItemRefreshListener(HomeItemFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onRefresh() {
    this.fragment.mRecyclerView.postDelayed(new HomeItemRefreshRunnable(this), 500L);
  }
}
