/*
 * Accepts the result callbacks of a Weibo share and ignores all three, so a cancelled, finished or
 * failed share produces no log, message or state change.
 */
package com.jz.good.chongwu.ui.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareWeiboEmptyResultListener implements PlatformActionListener {
    final ShareWeiboClickListener shareWeiboClick;

    ShareWeiboEmptyResultListener(ShareWeiboClickListener shareWeiboClick) {
        this.shareWeiboClick = shareWeiboClick;
    }

    @Override
    public void onCancel(Platform platform, int code) {
    }

    public void onComplete(Platform platform, int code, HashMap<String, Object> data) {
    }

    public void onError(Platform platform, int code, Throwable t) {
    }
}
