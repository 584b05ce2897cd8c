/*
 * Starts Wechat login by fetching the Wechat platform from ShareSDK and handing it to the
 * activity's authorizeThirdParty with type 2, where the QQ button uses 3.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

class WechatLoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    WechatLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        activity.authorizeThirdParty(wechat, 2);
    }
}
