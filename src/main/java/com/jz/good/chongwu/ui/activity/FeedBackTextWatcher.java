/*
 * Watches the feedback text field: it logs every change, enables the submit button with a solid
 * background only while the text is non-empty, and cuts the text down to the activity's maxLength.
 */
package com.jz.good.chongwu.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.jz.good.chongwu.R;

class FeedBackTextWatcher implements TextWatcher {
    final FeedBackActivity feedBackActivity;

    FeedBackTextWatcher(FeedBackActivity feedBackActivity) {
        this.feedBackActivity = feedBackActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.i("beforeTextChanged", s.toString());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.i("onTextChanged", s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clickability follows the raw length, so three spaces enable the button, yet the submit
        // listener trims them and rejects the empty result with a toast.
        if (s.length() == 0) {
            feedBackActivity.btn_submit.setClickable(false);
            feedBackActivity.btn_submit.setBackgroundResource(R.drawable.shape_red);
        } else {
            feedBackActivity.btn_submit.setClickable(true);
            feedBackActivity.btn_submit.setBackgroundResource(R.drawable.shape_solid_red);
        }
        Log.i("afterTextChanged", s.toString());
        // Extra text is cut off at maxLength. With maxLength 500, pasting to 550 characters
        // deletes positions 500 to 550. The delete fires this watcher again at length 500.
        if (s.length() > feedBackActivity.maxLength) {
            s.delete(feedBackActivity.maxLength, s.length());
        }
    }
}
