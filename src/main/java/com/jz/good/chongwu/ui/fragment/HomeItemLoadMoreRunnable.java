/*
 * Loads the next page for a HomeItemFragment after a load-more request, or ends load-more once the
 * last page has been reached.
 */
package com.jz.good.chongwu.ui.fragment;

class HomeItemLoadMoreRunnable implements Runnable {
  final HomeItemLoadMoreListener listener;

  HomeItemLoadMoreRunnable(HomeItemLoadMoreListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void run() {
    // 还有下一页时加载下一页，否则结束加载更多
    if (this.listener.fragment.page < this.listener.fragment.totalPage) {
      // Example: on page 2 of 3 this requests page 3; once page equals totalPage, the list is told
      // nothing more follows.
      this.listener.fragment.page++;
      // Page number and page size are sent as strings.
      this.listener.fragment.presenter.getRecommend(this.listener.fragment.userId, this.listener.fragment.channelCode, "" + this.listener.fragment.page, "" + this.listener.fragment.pageSize);
      return;
    } 
    this.listener.fragment.mRecyclerView.loadMoreFinish(false, false);
  }
}
