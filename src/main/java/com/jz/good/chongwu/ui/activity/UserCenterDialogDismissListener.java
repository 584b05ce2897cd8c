/*
 * Dialog button handler for the user center that dismisses the dialog it belongs to and returns
 * true; it changes no preferences or activity state.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;

import com.kongzue.dialog.util.BaseDialog;

class UserCenterDialogDismissListener implements OnDialogButtonClickListener {
    final UserCenterActivity userCenterActivity;

    UserCenterDialogDismissListener(UserCenterActivity userCenterActivity) {
        this.userCenterActivity = userCenterActivity;
    }

    @Override
    public boolean onClick(BaseDialog baseDialog, View v) {
        baseDialog.doDismiss();
        return true;
    }
}
