/*
 * Passes every recognizer result, partial or final, to ReleaseTextActivity; recognition errors are
 * ignored.
 */
package com.jz.good.chongwu.ui.activity;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

class SpeechResultListener implements RecognizerDialogListener {

    final ReleaseTextActivity activity;

    SpeechResultListener(ReleaseTextActivity targetActivity) {
        this.activity = targetActivity;
    }

    @Override
    public void onResult(RecognizerResult recognizerResult, boolean isLast) {
        // isLast is not checked, so each result chunk is handled as soon as it arrives.
        activity.handleRecognizerResult(recognizerResult);

    }

    @Override
    public void onError(SpeechError speechError) {

    }
}
