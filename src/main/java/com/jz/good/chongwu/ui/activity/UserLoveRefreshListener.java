/*
 * On pull-to-refresh, posts a UserLoveRefreshTask to the recycler view after a 300 ms delay, so
 * the reload runs on the view's UI thread.
 */
package com.jz.good.chongwu.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class UserLoveRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final UserLoveActivity userLoveActivity;

    UserLoveRefreshListener(UserLoveActivity userLoveActivity) {
        this.userLoveActivity = userLoveActivity;
    }

    @Override
    public void onRefresh() {
        userLoveActivity.mRecyclerView.postDelayed(new UserLoveRefreshTask(this), 300);
    }
}
