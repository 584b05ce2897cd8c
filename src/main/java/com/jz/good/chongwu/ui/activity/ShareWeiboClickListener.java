/*
 * Shares to Sina Weibo on click, with a title, a text that itself contains the link, and the same
 * link as URL, attaching a ShareWeiboEmptyResultListener before calling share.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

class ShareWeiboClickListener implements View.OnClickListener {
    final ShareDialogActivity shareDialogActivity;

    ShareWeiboClickListener(ShareDialogActivity shareDialogActivity) {
        this.shareDialogActivity = shareDialogActivity;
    }

    @Override
    public void onClick(View view) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle("宠物公社");
        params.setText("宠物公社:http://share-host.example/pet.php");
        params.setUrl("http://share-host.example/pet.php");
        Platform targetPlatform = ShareSDK.getPlatform(SinaWeibo.NAME);
        // Because the listener is registered before share, Weibo's result callbacks go to that
        // do-nothing listener.
        targetPlatform.setPlatformActionListener(new ShareWeiboEmptyResultListener(this));
        targetPlatform.share(params);
    }
}
