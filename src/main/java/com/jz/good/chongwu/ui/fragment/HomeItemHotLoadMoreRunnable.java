package com.jz.good.chongwu.ui.fragment;

class HomeItemHotLoadMoreRunnable implements Runnable {
  final HomeItemHotLoadMoreListener listener;

  HomeItemHotLoadMoreRunnable(HomeItemHotLoadMoreListener listener) {
    this.listener = listener;
  }
  
  /**
   * Next page only while page < totalPage: page 2 of 3 requests page 3; at page 3 the list is told
   * there is no more to load.
   */
  @Override
  public void run() {
    // 还有下一页时加载下一页，否则结束加载更多
    if (this.listener.fragment.page < this.listener.fragment.totalPage) {
      this.listener.fragment.page++;
      this.listener.fragment.presenter.getRecommend(this.listener.fragment.userId, this.listener.fragment.channelCode, "" + this.listener.fragment.page, "" + this.listener.fragment.pageSize);
      return;
    } 
    this.listener.fragment.mRecyclerView.loadMoreFinish(false, false);
  }
}
