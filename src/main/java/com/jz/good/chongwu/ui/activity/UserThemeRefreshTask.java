/*
 * Reloads the theme list from the first page. It resets page to 1 and requests type "2" for the
 * stored uid with the current page size.
 */
package com.jz.good.chongwu.ui.activity;

import com.orhanobut.logger.Logger;

class UserThemeRefreshTask implements Runnable {
    final UserThemeRefreshListener refreshListener;

    UserThemeRefreshTask(UserThemeRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        Logger.d("OnRefreshListener............");
        // Resetting page here makes later load-more steps count on from 1, so the next load asks
        // for page 2.
        refreshListener.userThemeActivity.page = 1;
        refreshListener.userThemeActivity.presenter.getLoveInfo(refreshListener.userThemeActivity.uid, "2", refreshListener.userThemeActivity.page + "", refreshListener.userThemeActivity.pageSize + "");
    }
}
