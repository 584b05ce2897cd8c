/*
 * On load-more, posts a UserThemeLoadMoreTask to the recycler view after 300 ms. That task
 * compares page with totalPage before it requests more.
 */
package com.jz.good.chongwu.ui.activity;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

class UserThemeLoadMoreListener implements SwipeRecyclerView.LoadMoreListener {
    final UserThemeActivity userThemeActivity;

    UserThemeLoadMoreListener(UserThemeActivity userThemeActivity) {
        this.userThemeActivity = userThemeActivity;
    }

    @Override
    public void onLoadMore() {
        userThemeActivity.mRecyclerView.postDelayed(new UserThemeLoadMoreTask(this), 300);
    }
}
