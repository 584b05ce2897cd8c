/*
 * When the list asks for more rows, waits 500 ms on the list view's queue and then runs
 * HomeItemLoadMoreRunnable, which decides whether another page exists.
 */
package com.jz.good.chongwu.ui.fragment;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

class HomeItemLoadMoreListener implements SwipeRecyclerView.LoadMoreListener {
  final HomeItemFragment fragment;

  HomeItemLoadMoreListener(HomeItemFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onLoadMore() {
    this.fragment.mRecyclerView.postDelayed(new HomeItemLoadMoreRunnable(this), 500L);
  }
}
