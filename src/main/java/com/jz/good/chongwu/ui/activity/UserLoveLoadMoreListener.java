/*
 * On load-more, posts a UserLoveLoadMoreTask to the recycler view after a 300 ms delay. That task
 * decides whether another page exists.
 */
package com.jz.good.chongwu.ui.activity;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

class UserLoveLoadMoreListener implements SwipeRecyclerView.LoadMoreListener {
    final UserLoveActivity userLoveActivity;

    UserLoveLoadMoreListener(UserLoveActivity userLoveActivity) {
        this.userLoveActivity = userLoveActivity;
    }


    @Override
    public void onLoadMore() {
        userLoveActivity.mRecyclerView.postDelayed(new UserLoveLoadMoreTask(this), 300);
    }
}
