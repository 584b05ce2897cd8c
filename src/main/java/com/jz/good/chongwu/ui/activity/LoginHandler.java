/*
 * Drives the login countdown on this handler's thread. Every message, whatever its content, calls
 * the activity's updateCountdown. Any exception from that call is logged under the activity's tag
 * and not rethrown.
 */
package com.jz.good.chongwu.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.orhanobut.logger.Logger;

class LoginHandler extends Handler {
    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            activity.updateCountdown();
        } catch (Exception e) {
            Logger.t(activity.TAG).d("handler: " + e.fillInStackTrace());
        }
        super.handleMessage(msg);
    }
}
