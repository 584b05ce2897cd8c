/*
 * Speech recognizer init callback for ReleaseTextActivity; it only logs the returned code under
 * the activity's TAG.
 */
package com.jz.good.chongwu.ui.activity;

import android.util.Log;

import com.iflytek.cloud.InitListener;

class SpeechInitListener implements InitListener {

    final ReleaseTextActivity activity;

    SpeechInitListener(ReleaseTextActivity targetActivity) {
        this.activity = targetActivity;
    }

    @Override
    public void onInit(int code) {
        Log.d(activity.TAG, "SpeechRecognizer init() code = " + code);
    }
}
