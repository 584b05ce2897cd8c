/*
 * Receives the outcome of a QQ share from ShareSDK and writes one debug line under the ShareSDK
 * tag for cancel, success or failure; nothing is shown to the user and the Throwable is not
 * logged.
 */
package com.jz.good.chongwu.ui.activity;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareQqResultLogger implements PlatformActionListener {
    final ShareQqClickListener shareQqClick;

    ShareQqResultLogger(ShareQqClickListener shareQqClick) {
        this.shareQqClick = shareQqClick;
    }

    @Override
    public void onCancel(Platform platform, int code) {
        Log.d("ShareSDK", "onComplete ----> " + " 取消分享");
    }

    public void onComplete(Platform platform, int code, HashMap<String, Object> data) {
        Log.d("ShareSDK", "onComplete ----> " + " 分享成功");
    }

    public void onError(Platform platform, int code, Throwable t) {
        Log.d("ShareSDK", "onComplete ----> " + " 分享失败");
    }
}
