/*
 * Click handler for ReleaseTextActivity's gallery button. It asks for the storage and camera
 * permissions, then opens PictureSelector's video gallery with the activity's current videos
 * already selected. The picked video comes back to the activity's onActivityResult under
 * PictureConfig.CHOOSE_REQUEST. On every click it also closes the video selection panel, whatever
 * the permission answer turns out to be.
 */
package com.jz.good.chongwu.ui.activity;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Toast;

import com.jz.good.chongwu.R;
import com.jz.good.chongwu.utils.PictureImageEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.tbruyelle.rxpermissions2.RxPermissions;

/** 相册按钮监听器 */
class VideoGalleryClickListener implements View.OnClickListener
{
    /**
     * Starts the picker and supplies selectedVideos, which is read when the permission answer
     * arrives rather than when the listener is built.
     */
    final ReleaseTextActivity activity;

    VideoGalleryClickListener(ReleaseTextActivity act)
    {
        activity = act;
    }

    /**
     * Each click starts a new permission request, and errors from that request are only printed.
     */
    @Override
    public void onClick(View v)
    {
        // All three permissions must be granted before the gallery opens; one denial only shows a
        // toast.
        new RxPermissions(activity).request(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE").subscribe(permission ->
                {
                    // One combined answer for all three permissions: true only when each one is
                    // granted, whether now or earlier.
                    if (permission)
                    {
                        // Opens the gallery limited to one video, with the current videos
                        // preselected so the picker starts from the existing choice. The result
                        // comes back under 188. isReturnEmpty(false) and minSelectNum(1) keep the
                        // result non-empty, which onActivityResult needs because it reads the
                        // first item.
                        PictureSelector.create(activity)
                                .openGallery(PictureMimeType.ofVideo())
                                .loadImageEngine(PictureImageEngine.getInstance())
                                .theme(R.style.picture_my_style)
                                .isUseCustomCamera(false)
                                .maxSelectNum(9)
                                .minSelectNum(1)
                                .maxVideoSelectNum(1)
                                .imageSpanCount(4)
                                .isReturnEmpty(false)
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 横屏 or 竖屏
                                .selectionMode(PictureConfig.MULTIPLE)
                                .previewImage(true)
                                .previewVideo(true)
                                .isCamera(false)
                                .isZoomAnim(true)
                                .enableCrop(false)
                                .compress(true)
                                .compressQuality(70)
                                .synOrAsy(true)
                                .cutOutQuality(90)
                                .minimumCompressSize(100)
                                .selectionMedia(activity.selectedVideos)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                    else Toast.makeText(activity, "没有权限", Toast.LENGTH_LONG).show();
                }, Throwable::printStackTrace);

        // The panel is hidden right away, before the permission answer arrives.
        activity.lv_video_select.setVisibility(View.GONE);
    }
}
