package com.iflytek.cloud.ui;

import android.content.Context;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the iFlytek speech SDK's RecognizerDialog (not served). There is no microphone or
 * speech service: it recognises only the result JSON handed to deliver(). show() passes the
 * results delivered so far to the listener (the last one with isLast true) and ends; with none
 * pending, the dialog waits and the next deliver() goes to its listener.
 */
public class RecognizerDialog {

    private static final List<String> pending = new ArrayList<>();
    private static RecognizerDialog waiting;

    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        if (initListener != null) {
            initListener.onInit(0);
        }
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (pending.isEmpty()) {
            waiting = this;
            return;
        }
        List<String> results = new ArrayList<>(pending);
        pending.clear();
        for (int i = 0; i < results.size(); i++) {
            publish(results.get(i), i == results.size() - 1);
        }
    }

    /** Hands one recognition result (JSON) to the shown dialog, or keeps it for the next show(). */
    public static void deliver(String json) {
        RecognizerDialog dialog = waiting;
        if (dialog == null) {
            pending.add(json);
            return;
        }
        waiting = null;
        dialog.publish(json, true);
    }

    private void publish(String json, boolean isLast) {
        if (listener != null) {
            listener.onResult(new RecognizerResult(json), isLast);
        }
    }
}
