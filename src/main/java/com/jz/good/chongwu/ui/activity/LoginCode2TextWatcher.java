/*
 * Reuses box 1's watcher, changing only the next box, which is et_code3.
 */
package com.jz.good.chongwu.ui.activity;

import android.widget.EditText;

/**
 * Code box 2: a typed digit moves the focus to box 3.
 */
class LoginCode2TextWatcher extends LoginCode1TextWatcher {

    LoginCode2TextWatcher(LoginActivity activity) {
        super(activity);
    }

    @Override
    EditText nextBox() {
        return activity.et_code3;
    }
}
