/*
 * When the list asks for more rows, waits 500 ms on the list view's queue and then runs
 * HomeItemHotLoadMoreRunnable, which decides whether another page exists.
 */
package com.jz.good.chongwu.ui.fragment;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

class HomeItemHotLoadMoreListener implements SwipeRecyclerView.LoadMoreListener {
  final HomeItemHotFragment fragment;

  HomeItemHotLoadMoreListener(HomeItemHotFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onLoadMore() {
    this.fragment.mRecyclerView.postDelayed(new HomeItemHotLoadMoreRunnable(this), 500L);
  }
}
