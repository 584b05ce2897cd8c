/*
 * Runnable that reloads page 1 of UserLoveActivity's list through its presenter, reaching the
 * activity through a UserLoveRefreshListener.
 */
package com.jz.good.chongwu.ui.activity;

class UserLoveRefreshTask implements Runnable {
    final UserLoveRefreshListener refreshHolder;

    UserLoveRefreshTask(UserLoveRefreshListener refreshHolder) {
        this.refreshHolder = refreshHolder;
    }

    @Override
    public void run() {
        com.orhanobut.logger.Logger.d("OnRefreshListener............");
        // Page is reset before the request is built, so the request asks for page 1 and the
        // activity's page field agrees with it.
        refreshHolder.userLoveActivity.pageNo = 1;
        // Every argument is sent as text: "1" goes as it stands, and a pageSize of 10 becomes
        // "10".
        refreshHolder.userLoveActivity.mPresenter.getLoveInfo(refreshHolder.userLoveActivity.userId, "1", refreshHolder.userLoveActivity.pageNo + "", refreshHolder.userLoveActivity.pageSize + "");
    }
}
