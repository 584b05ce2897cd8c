/*
 * Starts QQ login by fetching the QQ platform from ShareSDK and passing it to the activity's
 * authorizeThirdParty.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

class QqLoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    QqLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        // The Wechat button makes the same call with 2, so each platform has its own type code.
        activity.authorizeThirdParty(qq, 3);
    }
}
