/*
 * Handles the take-photo button on the release screen. It asks for storage and camera permissions.
 * If all are granted, it opens the picture library's camera in image mode with compression on, and
 * the result returns to ReleaseTextActivity.onActivityResult under REQUEST_CAMERA. If any is
 * refused, it shows a toast instead.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.jz.good.chongwu.utils.PictureImageEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.tbruyelle.rxpermissions2.RxPermissions;

/** 拍照按钮监听器 */
class PhotoCameraClickListener implements View.OnClickListener
{
    /**
     * The owning screen, kept so the callback can open the camera from it and hide its photo
     * panel.
     */
    final ReleaseTextActivity activity;

    PhotoCameraClickListener(ReleaseTextActivity act)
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
                    if (permission) PictureSelector.create(activity).openCamera(PictureMimeType.ofImage())
                            .loadImageEngine(PictureImageEngine.getInstance())
                            .isUseCustomCamera(false).compress(true).forResult(PictureConfig.REQUEST_CAMERA);
                    else Toast.makeText(activity, "没有权限", Toast.LENGTH_LONG).show();
                }, Throwable::printStackTrace);

        // Hides the photo choice panel on every click, whether or not permission is granted.
        activity.lv_phone_select.setVisibility(View.GONE);
    }
}
