/*
 * Reloads a HomeItemFragment from its first page: it resets page to 1, so later load-more calls
 * count up from there, and asks the presenter for that page.
 */
package com.jz.good.chongwu.ui.fragment;

class HomeItemRefreshRunnable implements Runnable {
  final HomeItemRefreshListener listener;

  HomeItemRefreshRunnable(HomeItemRefreshListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void run() {
    com.orhanobut.logger.Logger.d("OnRefreshListener............");
    this.listener.fragment.page = 1;
    this.listener.fragment.presenter.getRecommend(this.listener.fragment.userId, this.listener.fragment.channelCode, "" + this.listener.fragment.page, "" + this.listener.fragment.pageSize);
  }
}
