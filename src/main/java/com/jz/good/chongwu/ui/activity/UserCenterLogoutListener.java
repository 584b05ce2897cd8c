/*
 * Logs the user out from a dialog button: it blanks each stored profile field in preferences,
 * resets the sign-in flag, closes the user center and returns true.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;

import com.jz.good.chongwu.utils.PreferenceUtils;
import com.kongzue.dialog.util.BaseDialog;

class UserCenterLogoutListener implements OnDialogButtonClickListener {
    final UserCenterActivity userCenterActivity;

    UserCenterLogoutListener(UserCenterActivity userCenterActivity) {
        this.userCenterActivity = userCenterActivity;
    }

    @Override
    public boolean onClick(BaseDialog baseDialog, View v) {
        // Seven string keys are overwritten with the empty string, including uid, which the
        // feedback and sign-in requests read; user_qiandao becomes false, and finish comes only
        // after all keys are written.
        PreferenceUtils.getInstance().putString("name", "");
        PreferenceUtils.getInstance().putString("gender", "");
        PreferenceUtils.getInstance().putString("iconurl", "");
        PreferenceUtils.getInstance().putString("usertel", "");
        PreferenceUtils.getInstance().putString("uid", "");
        PreferenceUtils.getInstance().putString("user_level", "");
        PreferenceUtils.getInstance().putString("user_total_score", "");
        PreferenceUtils.getInstance().putBoolean("user_qiandao", false);
        userCenterActivity.finish();
        return true;
    }
}
