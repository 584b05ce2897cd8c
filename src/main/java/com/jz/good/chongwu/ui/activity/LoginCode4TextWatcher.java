/*
 * Watcher for the last code box: once the box holds text, it asks LoginActivity to submit instead
 * of moving the focus.
 */
package com.jz.good.chongwu.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Code box 4: a typed digit submits the code.
 */
class LoginCode4TextWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginCode4TextWatcher(LoginActivity activity) {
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
        // The last box submits; submitCode sends only when all four boxes hold a digit.
        if (s.length() > 0) {
            // Any later edit that still leaves text in this box calls submitCode again.
            activity.submitCode();
        }
    }
}
