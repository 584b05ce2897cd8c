package com.jz.good.chongwu.ui.activity;

import android.view.View;

import b.f.a.a.c_2;

import com.kongzue.dialog.util.BaseDialog;

class UserCenterDialogDismissListener implements c_2 {
    final UserCenterActivity userCenterActivity;

    UserCenterDialogDismissListener(UserCenterActivity userCenterActivity) {
        this.userCenterActivity = userCenterActivity;
    }

    @Override
    public boolean a(BaseDialog baseDialog, View v) {
        baseDialog.b();
        return true;
    }
}
