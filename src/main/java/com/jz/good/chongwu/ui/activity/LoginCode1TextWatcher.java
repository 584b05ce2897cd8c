/*
 * Moves the focus along the login code boxes. Subclasses override only nextBox, so every box
 * shares the same afterTextChanged.
 */
package com.jz.good.chongwu.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Code box 1: a typed digit moves the focus to the next box.
 */
class LoginCode1TextWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginCode1TextWatcher(LoginActivity activity) {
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
        // A typed digit moves the focus on to the next box.
        if (s.length() > 0) {
            // Deleting the digit leaves the box empty, and the focus stays where it is.
            nextBox().requestFocus();
        }
    }

    /**
     * Package-private hook that names the box to focus after a digit; box 1 passes the focus to
     * et_code2.
     */
    EditText nextBox() {
        return activity.et_code2;
    }
}
