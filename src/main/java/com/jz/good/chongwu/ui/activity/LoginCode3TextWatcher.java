/*
 * Reuses box 1's watcher, changing only the next box, which is et_code4.
 */
package com.jz.good.chongwu.ui.activity;

import android.widget.EditText;

/**
 * Code box 3: a typed digit moves the focus to box 4.
 */
class LoginCode3TextWatcher extends LoginCode1TextWatcher {

    LoginCode3TextWatcher(LoginActivity activity) {
        super(activity);
    }

    @Override
    EditText nextBox() {
        return activity.et_code4;
    }
}
