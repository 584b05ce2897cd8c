package com.jz.good.chongwu.ui.activity;

import com.orhanobut.logger.Logger;
import com.jz.good.chongwu.model.bean.ResultBean;
import com.jz.good.chongwu.net.ProgressSubscriber;
import com.jz.good.chongwu.utils.StringUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Handler for one file of an UploadRunnable batch; batchResult and both URL buffers are shared by
 * every callback of the same batch.
 */
class UploadCallback extends ProgressSubscriber<ResultBean> {

    final UploadRunnable parentRunnable;
    final AtomicInteger batchResult;
    final StringBuffer videoUrls;
    final StringBuffer imageUrls;

    UploadCallback(final UploadRunnable parentRunnable, final AtomicInteger batchResult, final StringBuffer videoUrls, final StringBuffer imageUrls) {
        this.parentRunnable = parentRunnable;
        this.batchResult = batchResult;
        this.videoUrls = videoUrls;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onResult(int index, boolean hasVideo, ResultBean result) {
        // Releases the upload lock so the worker thread may send the next file.
        parentRunnable.uploadLock.set(false);
        result.getUrl();
        //判断当前得到的url是图片还是视频
        if (hasVideo) {
            // URLs are joined with commas and no leading comma, e.g. "a.jpg,b.jpg".
            if (StringUtils.isEmpty(videoUrls)) {
                videoUrls.append(result.getUrl());
            } else {
                videoUrls.append("," + result.getUrl());
            }
        } else {
            if (StringUtils.isEmpty(imageUrls)) {
                imageUrls.append(result.getUrl());
            } else {
                imageUrls.append("," + result.getUrl());
            }
        }
        // Success of the last list item sets batchResult to 1 (done), after its url is added.
        if (index == parentRunnable.host.activity.selectedAdapter.getData().size() - 1) {
            batchResult.set(1);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        Logger.t("tag").d("fabu upload fail: " + throwable.getMessage());
        // Any failure sets batchResult to 2, so the waiting worker skips the publish request.
        batchResult.set(2);
    }

    @Override
    public void onProgress(int progress) {
        Logger.t("tag").d("fabu upload progress: " + progress);
    }
}
