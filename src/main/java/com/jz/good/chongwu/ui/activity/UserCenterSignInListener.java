/*
 * Starts the sign-in request on click: a wait dialog goes up first, then the presenter's qiandao
 * request is sent with the stored uid and the fixed value "1".
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;

import com.jz.good.chongwu.utils.PreferenceUtils;
import com.kongzue.dialog.v3.WaitDialog;

class UserCenterSignInListener implements View.OnClickListener {
    final UserCenterActivity userCenterActivity;

    UserCenterSignInListener(UserCenterActivity userCenterActivity) {
        this.userCenterActivity = userCenterActivity;
    }

    @Override
    public void onClick(View v) {
        WaitDialog.show(userCenterActivity, "请稍候...");
        userCenterActivity.mPresenter.qiandao(PreferenceUtils.getInstance().getString("uid"), "1");
    }
}
