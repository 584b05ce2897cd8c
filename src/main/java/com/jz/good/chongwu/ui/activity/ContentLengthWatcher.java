/*
 * Caps a ReleaseTextActivity text field at the activity's maxLength and logs the full text on
 * every change.
 */
package com.jz.good.chongwu.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class ContentLengthWatcher implements TextWatcher {

    /**
     * maxLength is read on every change, so a new limit set on the activity applies from the next
     * edit.
     */
    final ReleaseTextActivity activity;

    ContentLengthWatcher(ReleaseTextActivity targetActivity) {
        this.activity = targetActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Logs the whole text on each keystroke, so long texts make long log lines.
        Log.i("beforeTextChanged", s.toString());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.i("onTextChanged", s.toString());

    }

    @Override
    public void afterTextChanged(Editable s) {
        Log.i("afterTextChanged", s.toString());
        // Text longer than maxLength is cut back, e.g. with a limit of 30 and 35 characters,
        // characters 30 to 34 are removed. The delete calls this watcher again, which then finds
        // the length within the limit.
        if (s.length() > activity.maxLength) {
            s.delete(activity.maxLength, s.length());
        }
    }
}
