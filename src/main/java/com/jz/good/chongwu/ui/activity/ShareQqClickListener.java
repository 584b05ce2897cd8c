/*
 * Shares a titled link to QQ on click: it fills ShareParams with a title and a title URL, attaches
 * a fresh ShareQqResultLogger to the QQ platform from ShareSDK, and starts the share.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

class ShareQqClickListener implements View.OnClickListener {
    final ShareDialogActivity shareDialogActivity;

    ShareQqClickListener(ShareDialogActivity shareDialogActivity) {
        this.shareDialogActivity = shareDialogActivity;
    }

    @Override
    public void onClick(View view) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle("宠物公社");
        params.setTitleUrl("http://share-host.example/pet.php");
        // The listener is set before share is called so that the share's result callbacks reach
        // it.
        Platform targetPlatform = ShareSDK.getPlatform(QQ.NAME);
        targetPlatform.setPlatformActionListener(new ShareQqResultLogger(this));
        targetPlatform.share(params);
    }
}
