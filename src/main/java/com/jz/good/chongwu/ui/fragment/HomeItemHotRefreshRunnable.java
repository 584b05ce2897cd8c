/*
 * Reloads a HomeItemHotFragment from its first page: it resets page to 1 and asks the presenter
 * for that page with the user id, channel code, page and page size.
 */
package com.jz.good.chongwu.ui.fragment;

class HomeItemHotRefreshRunnable implements Runnable {
  final HomeItemHotRefreshListener listener;

  HomeItemHotRefreshRunnable(HomeItemHotRefreshListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void run() {
    com.orhanobut.logger.Logger.d("OnRefreshListener............");
    this.listener.fragment.page = 1;
    this.listener.fragment.presenter.getRecommend(this.listener.fragment.userId, this.listener.fragment.channelCode, "" + this.listener.fragment.page, "" + this.listener.fragment.pageSize);
  }
}
