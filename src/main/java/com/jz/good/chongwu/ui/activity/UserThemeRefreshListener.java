/*
 * On pull-to-refresh, posts a UserThemeRefreshTask to the recycler view after a 300 ms delay. That
 * task reloads the theme list from page 1.
 */
package com.jz.good.chongwu.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class UserThemeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final UserThemeActivity userThemeActivity;

    UserThemeRefreshListener(UserThemeActivity userThemeActivity) {
        this.userThemeActivity = userThemeActivity;
    }

    @Override
    public void onRefresh() {
        userThemeActivity.mRecyclerView.postDelayed(new UserThemeRefreshTask(this), 300);
    }
}
