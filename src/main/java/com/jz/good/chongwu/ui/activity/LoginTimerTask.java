/*
 * Timer callback that posts an empty message to the activity's handler, so the countdown update
 * runs on the handler's thread.
 */
package com.jz.good.chongwu.ui.activity;

import java.util.TimerTask;

class LoginTimerTask extends TimerTask {
    final LoginActivity activity;

    LoginTimerTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(0);
    }


}
