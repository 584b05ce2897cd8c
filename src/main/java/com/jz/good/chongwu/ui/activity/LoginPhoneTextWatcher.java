/*
 * Enables the send-code button only while the phone field holds text that StringUtils accepts as a
 * phone number. It switches the button's background between two drawables to match, and the before
 * and on-change callbacks do nothing.
 */
package com.jz.good.chongwu.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.jz.good.chongwu.R;
import com.jz.good.chongwu.utils.StringUtils;

class LoginPhoneTextWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginPhoneTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every edit, so typing, pasting or deleting updates the button at once.
        if (StringUtils.isPhoneNumber(s.toString())) {
            activity.btn_code.setClickable(true);
            activity.btn_code.setBackgroundResource(R.drawable.shape_solid_red);
        } else {
            activity.btn_code.setClickable(false);
            activity.btn_code.setBackgroundResource(R.drawable.shape_solid_red2);
        }
    }
}
