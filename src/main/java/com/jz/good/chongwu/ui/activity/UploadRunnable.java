/*
 * Background worker that uploads each selected item one at a time, then sends the publish request.
 * For each item it picks a path: for a video, the Android Q path or the plain path transcoded to
 * 480p in a cache temp file; for an image, its compress path. It spins on uploadLock so that only
 * one upload request is pending at a time, while UploadCallback clears the lock, appends urls to
 * the shared buffers and sets batchResult. After the loop it spins until batchResult leaves 0. It
 * sends fabu with the comma-joined urls on 1, or dismisses the dialog and shows a toast on 2.
 */
package com.jz.good.chongwu.ui.activity;

import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.jz.good.chongwu.utils.StringUtils;
import com.jz.good.chongwu.utils.ToastUtils;
import com.kongzue.dialog.v3.TipDialog;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import lib.video.compress.transcode.core.VideoTranscoder;

class UploadRunnable implements Runnable {

    final ReleaseSubmitListener host;
    /**
     * Created anew for each click; the callback's onResult clears it to release the next item.
     */
    final AtomicBoolean uploadLock;
    final String title;
    final String content;

    UploadRunnable(ReleaseSubmitListener submitListener, final AtomicBoolean uploadLock, final String title, final String content) {
        this.host = submitListener;
        this.uploadLock = uploadLock;
        this.title = title;
        this.content = content;
    }

    @Override
    public void run() {

        final StringBuffer imageUrls = new StringBuffer();
        final StringBuffer videoUrls = new StringBuffer();

        // Shared with each UploadCallback, which sets it on another thread.
        final AtomicInteger batchResult = new AtomicInteger(0);    //0表示继续 1表示成功   2表示失败
        //逐个图片上传
        for (int i = 0; i < host.activity.selectedAdapter.getData().size(); i++) {
            // Reads the adapter's list on every pass of the loop.
            LocalMedia media = host.activity.selectedAdapter.getData().get(i);

            //判断是否是视频
            final boolean hasVideo = PictureMimeType.isHasVideo(media.getMimeType());
            String uploadPath;
            if (hasVideo) {
                // The Android Q path is used when it is set; otherwise the original path is used.
                if (StringUtils.isEmpty(media.getAndroidQToPath())) {
                    uploadPath = media.getPath();
                } else {
                    uploadPath = media.getAndroidQToPath();
                }
                //开始压缩视频
                File file;
                try {
                    File outputDir = new File(host.activity.context.getCacheDir(), "outputs");
                    // The result of mkdir is ignored; if the directory cannot be used,
                    // createTempFile throws and the catch below ends the worker.
                    outputDir.mkdir();
                    file = File.createTempFile("compress", ".mp4", outputDir);
                } catch (IOException e) {
                    TipDialog.dismiss();
                    host.activity.runOnUiThread(() -> Toast.makeText(host.activity.context, "视频上传失败,请稍后再试！", Toast.LENGTH_LONG).show());
                    // Returning here ends the worker, so this item and all later items are never
                    // uploaded and no publish request is sent.
                    return;
                }

                try {

                    String videoPath = VideoTranscoder.getInstance().transcodeVideo(uploadPath, file.getAbsolutePath()
                            , com.guoxiaoxing.phoenix.compress.video.format.MediaFormatStrategyPresets.createAndroid480pFormatStrategy());


                    Logger.t("tag22 ").d("fabu compressPath : " + videoPath);

                    //压缩成功时使用压缩后的路径
                    if (!StringUtils.isEmpty(videoPath)) {
                        uploadPath = videoPath;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    TipDialog.dismiss();
                    host.activity.runOnUiThread(() -> Toast.makeText(host.activity.context, "视频压缩失败,请稍后再试！", Toast.LENGTH_LONG).show());
                    return;
                }
            } else { //图片
                uploadPath = media.getCompressPath();
            }

            // Busy-waits, yielding, until the previous upload's onResult clears the lock.
            while (uploadLock.get()) { //锁定一个url上传之后才可以进行下一个
                Thread.yield();
            }
            // The lock is set before the request, so the next pass waits for this item's result.
            uploadLock.set(true); //标志已锁
            //提交请求
            host.activity.presenter.submitPetRequest(i, hasVideo, host.activity.uid, uploadPath,
                    new UploadCallback(this, batchResult, videoUrls, imageUrls));
        }

        // batchResult leaves 0 only when the last index succeeds (1) or any upload fails (2).
        while (batchResult.get() == 0) {
            //阻塞等待
            Thread.yield();
        }
        Logger.t("tag22 ").d("fabu tag: " + batchResult.get());
        // Example: image urls a and b with no video give imageUrls "a,b" and an empty videoUrls
        // for fabu, together with textColor.
        if (batchResult.get() == 1) { //上传成功
            Logger.t("tag22 ").d("fabu: " + "image  " + imageUrls.toString());
            Logger.t("tag22 ").d("fabu: " + "video  " + videoUrls.toString());
            //提交发布请求
            host.activity.presenter.fabu(host.activity.uid, title, content, host.activity.textColor,
                    imageUrls.toString(), videoUrls.toString()
            );
        } else if (batchResult.get() == 2) { //上传失败
            // No publish request is sent; urls that were already uploaded stay only in these local
            // buffers.
            TipDialog.dismiss();
            host.activity.runOnUiThread(() -> ToastUtils.showToast("上传失败..."));
        }

    }

}
