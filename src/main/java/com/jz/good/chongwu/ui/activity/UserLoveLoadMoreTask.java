package com.jz.good.chongwu.ui.activity;

class UserLoveLoadMoreTask implements Runnable {
    final UserLoveLoadMoreListener loader;

    UserLoveLoadMoreTask(UserLoveLoadMoreListener loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // Requests the next page only while pages remain. pageNo is bumped first so the request
        // asks for it: 2 of 3 requests page 3.
        if (loader.userLoveActivity.pageNo < loader.userLoveActivity.totalPage) {
            loader.userLoveActivity.pageNo++;
            loader.userLoveActivity.presenter.getLoveInfo(loader.userLoveActivity.userId, "1", loader.userLoveActivity.pageNo + "", loader.userLoveActivity.pageSize + "");
        } else {
            // Last page reached: no request, and the list shows that nothing more is to load.
            loader.userLoveActivity.mRecyclerView.loadMoreFinish(false, false);
        }
    }
}
