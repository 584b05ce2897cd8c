/*
 * Receives ShareSDK results for a third-party login. Cancel and error close the tip dialog, and an
 * error also shows a toast. Completion logs every returned key and value. For a user-info action
 * only, it reads the platform's stored profile and sends it to the presenter's login, together
 * with the type given at construction.
 */
package com.jz.good.chongwu.ui.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;

import com.orhanobut.logger.Logger;

import com.kongzue.dialog.v3.TipDialog;

import java.util.HashMap;
import java.util.Map;

class ShareLoginListener implements PlatformActionListener {

    final LoginActivity activity;

    /**
     * Login type code, sent to login as a string, so 3 becomes "3".
     */
    final int type;

    ShareLoginListener(LoginActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Logger.t("onCancel").d("ffffff");
        TipDialog.dismiss();
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        Logger.t("onComplete").d("ffffff");
        for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
            System.out.println(entry.getKey() + "： " + entry.getValue());
        }
        // Any other action code ends here without a login request.
        if (action == Platform.ACTION_USER_INFOR) {
            PlatformDb db = platform.getDb();
            db.getToken(); // 获取授权token
            String gender = db.getUserGender();
            String headImage = db.getUserIcon();
            String openId = db.getUserId();
            String name = db.getUserName();
            // The phone number is whatever the activity last stored, and the third argument is
            // always empty on this path.
            activity.presenter.login(activity.phoneNumber, "" + type, "",
                    openId, db.getToken(), name,
                    gender, headImage);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Logger.t("onError").d("ffffff");
        // Errors close the tip dialog, the same as cancel, and tell the user.
        TipDialog.dismiss();
        // The toast is posted through runOnUiThread so that it is shown on the main thread,
        // whichever thread delivers this callback.
        activity.runOnUiThread(() -> activity.showToast("授权失败"));
    }

}
