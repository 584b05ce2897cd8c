/*
 * Binds the loading dialog's custom view on the login screen. When the view is built, it starts
 * the given animation on the dialog's button and hands the dialog to the activity.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;
import android.view.animation.Animation;

import com.jz.good.chongwu.R;
import com.kongzue.dialog.v3.CustomDialog;

class LoginDialogListener implements CustomDialog.OnBindView {
    final LoginActivity activity;
    final Animation animation;

    LoginDialogListener(LoginActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void onBind(CustomDialog dialog, View v) {
        v.findViewById(R.id.button).startAnimation(animation);
        // The dialog is stored on the activity so that later code there can reach it.
        activity.loadingDialog = dialog;
    }
}
