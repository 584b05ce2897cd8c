/*
 * Asks at runtime for storage and camera permissions. Once they are granted, it opens a
 * multi-select image gallery whose picks return to ReleaseTextActivity as an activity result under
 * PictureConfig.CHOOSE_REQUEST. Images already in the activity's selectedImages are passed in so
 * they stay selected. Each click also hides the activity's lv_phone_select view.
 */
package com.jz.good.chongwu.ui.activity;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Toast;

import com.jz.good.chongwu.R;
import com.jz.good.chongwu.utils.PictureImageEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

class PickImageClickListener implements View.OnClickListener {
    final ReleaseTextActivity activity;
    PickImageClickListener(ReleaseTextActivity activity) {this.activity = activity;}
    @Override
    public void onClick(View v) {
        // RxPermissions emits a single Boolean for the three permissions, true only when all are
        // granted. The callbacks run later, after the user answers.
        new RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            // Pictures only, one to nine per pick and four per grid row. Preview,
                            // zoom animation and compression are on, while cropping and the
                            // in-gallery camera are off.
                            PictureSelector.create(activity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .loadImageEngine(PictureImageEngine.getInstance())
                                    .theme(R.style.picture_my_style)// 设置主题样式
                                    .isUseCustomCamera(false)// 是否使用自定义相机
                                    .maxSelectNum(9)
                                    .minSelectNum(1)// 最小选择数量
                                    .maxVideoSelectNum(1)
                                    .imageSpanCount(4)// 每行显示个数
                                    .isReturnEmpty(false)
                                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .selectionMode(PictureConfig.MULTIPLE) // 多选
                                    .previewImage(true) // 是否可预览图片
                                    .previewVideo(true)
                                    .isCamera(false)
                                    .isZoomAnim(true)// 图片列表点击 缩放效果
                                    .enableCrop(false)// 是否裁剪
                                    .compress(true)// 是否压缩
                                    .synOrAsy(true)//同步true或异步false 压缩
                                    .cutOutQuality(90)// 裁剪质量
                                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                                    .selectionMedia(activity.selectedImages)// 传入已选图片
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else {
                            Toast.makeText(activity, "没有权限", Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors from the permission request are only printed.
                        throwable.printStackTrace();
                    }
                });
        // Runs right after the request starts, not after its result, so the view is hidden whether
        // or not permission is granted.
        activity.lv_phone_select.setVisibility(View.GONE);
    }
}
