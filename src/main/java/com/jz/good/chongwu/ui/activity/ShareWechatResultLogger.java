/*
 * Logs the result of a WeChat share from ShareSDK at debug level under the ShareSDK tag; a failure
 * is logged twice, and the second line adds the Throwable's text.
 */
package com.jz.good.chongwu.ui.activity;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareWechatResultLogger implements PlatformActionListener {
    final ShareWechatClickListener shareWechatClick;

    ShareWechatResultLogger(ShareWechatClickListener shareWechatClick) {
        this.shareWechatClick = shareWechatClick;
    }

    @Override
    public void onCancel(Platform platform, int code) {
        Log.d("ShareSDK", "onCancel ----> " + " 取消");
    }

    /**
     * Success and cancel log fixed text only; the code and data map are ignored.
     */
    public void onComplete(Platform platform, int code, HashMap<String, Object> data) {
        Log.d("ShareSDK", "onComplete ----> " + " 成功");
    }

    public void onError(Platform platform, int code, Throwable t) {
        Log.d("ShareSDK", "onError ----> " + " 分享失败");
        Log.d("ShareSDK", "onError ----> " + " 分享失败" + t.toString());
    }
}
