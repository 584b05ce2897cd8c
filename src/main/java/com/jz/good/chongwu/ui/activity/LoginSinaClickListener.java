/*
 * Starts third-party login through Sina Weibo: the click fetches that platform from ShareSDK and
 * hands it to the login activity's authorizeThirdParty with the fixed argument 4.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

class LoginSinaClickListener implements View.OnClickListener {
    final LoginActivity loginActivity;

    LoginSinaClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        loginActivity.authorizeThirdParty(platform, 4);
    }
}
