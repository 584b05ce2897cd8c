package com.jz.good.chongwu.ui.activity;

class UserThemeLoadMoreTask implements Runnable {
    final UserThemeLoadMoreListener loader;

    UserThemeLoadMoreTask(UserThemeLoadMoreListener loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // Requests the next page only while pages remain. page is bumped first, so page 1 of 4
        // requests page 2.
        if (loader.userThemeActivity.page < loader.userThemeActivity.totalPage) {
            loader.userThemeActivity.page++;
            loader.userThemeActivity.presenter.getLoveInfo(loader.userThemeActivity.uid, "2", loader.userThemeActivity.page + "", loader.userThemeActivity.pageSize + "");
        } else {
            // Last page reached: no request, and the list shows that nothing more is to load.
            loader.userThemeActivity.mRecyclerView.loadMoreFinish(false, false);
        }
    }
}
