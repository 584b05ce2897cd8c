/*
 * Handles the record-video button on the release screen. Once storage and camera permissions are
 * granted, it opens the picture library's camera in video mode. The result comes back to
 * ReleaseTextActivity.onActivityResult under the same REQUEST_CAMERA code as photos, where the
 * first item's mime type puts it in the video list.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.jz.good.chongwu.utils.PictureImageEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.tbruyelle.rxpermissions2.RxPermissions;

/** 拍视频按钮监听器 */
class VideoCameraClickListener implements View.OnClickListener
{
    final ReleaseTextActivity activity;

    VideoCameraClickListener(ReleaseTextActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(View v)
    {
        new RxPermissions(activity).request(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE").subscribe(permission ->
                {
                    if (permission) PictureSelector.create(activity).openCamera(PictureMimeType.ofVideo())
                                .loadImageEngine(PictureImageEngine.getInstance())
                                .isUseCustomCamera(false).compress(true).forResult(PictureConfig.REQUEST_CAMERA);
                    else Toast.makeText(activity, "没有权限", Toast.LENGTH_LONG).show();
                }, Throwable::printStackTrace);

        // Hides the video choice panel on every click, whatever the permission outcome.
        activity.lv_video_select.setVisibility(View.GONE);
    }
}
