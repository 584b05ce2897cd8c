/*
 * Handles the send-code tap. It reads and trims the phone field, rejects an empty value with a
 * toast, asks the presenter for a code and starts the countdown. On the first send it also swaps
 * the phone layout for the code layout.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;

import com.jz.good.chongwu.presenter.UserPresenter;

class LoginSendCodeClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginSendCodeClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.phoneNumber = activity.et_phone.getText().toString().trim();
        // Input made only of spaces is trimmed to empty, so it is rejected here too.
        if ("".equals(activity.phoneNumber)) {
            activity.showToast("请输入手机号!");
            return;
        }
        ((UserPresenter) activity.presenter).requestCode(activity.phoneNumber);
        activity.updateCountdown();
        // The layout swap and hint text happen only when the code layout is still hidden, so a
        // resend leaves them as they are.
        if (activity.ly_code.getVisibility() == View.GONE) {
            activity.ly_code.setVisibility(View.VISIBLE);
            activity.ly_phone.setVisibility(View.GONE);
            activity.tv_phonehint.setText("验证码已经发送至 " + activity.phoneNumber + " 手机上");
        }
    }
}
