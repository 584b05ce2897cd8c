package com.jz.good.chongwu.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Code box 2: a typed digit moves the focus to the next box.
 */
class LoginCode2TextWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginCode2TextWatcher(LoginActivity activity) {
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
        // A typed digit moves the focus on to box 3.
        if (s.length() > 0) {
            activity.et_code3.requestFocus();
        }
    }
}
