/*
 * Shares to WeChat on click: it fills ShareParams with a title, a text, a link URL and share type
 * 4, registers a new ShareWechatResultLogger on the Wechat platform, then calls share.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

class ShareWechatClickListener implements View.OnClickListener {
    final ShareDialogActivity shareDialogActivity;

    ShareWechatClickListener(ShareDialogActivity shareDialogActivity) {
        this.shareDialogActivity = shareDialogActivity;
    }

    @Override
    public void onClick(View v) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle("宠物公社");
        params.setShareType(4);
        params.setText("爱宠物，就来宠物公社");
        // Unlike the QQ share, the link goes into setUrl, not setTitleUrl.
        params.setUrl("http://share-host.example/pet.php");

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new ShareWechatResultLogger(this));
        wechat.share(params);
    }
}
