/*
 * Handles the check-in tap. It shows a wait dialog and then asks the presenter to check in the
 * user whose uid is stored in preferences, passing "1" as the second argument.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;

import com.jz.good.chongwu.utils.PreferenceUtils;
import com.kongzue.dialog.v3.WaitDialog;

class UserQianDaoClickListener implements View.OnClickListener {
    final UserQianDaoActivity activity;

    UserQianDaoClickListener(UserQianDaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WaitDialog.show(activity, "请稍候...");
        activity.presenter.qiandao(PreferenceUtils.getInstance().getString("uid"), "1");
    }
}
