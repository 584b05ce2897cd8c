package com.jz.good.chongwu.ui.activity;

import com.orhanobut.logger.Logger;
import com.jz.good.chongwu.model.bean.ResultBean;
import com.jz.good.chongwu.net.ProgressSubscriber;
import com.jz.good.chongwu.utils.StringUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Result handler for one file of an UploadRunnable batch; flag and both URL buffers are shared by
 * every callback of the same batch.
 */
class UploadCallback extends ProgressSubscriber<ResultBean> {

    final UploadRunnable parentRunnable;
    final AtomicInteger flag;
    final StringBuffer videoUrls;
    final StringBuffer imageUrls;

    UploadCallback(final UploadRunnable parentRunnable, final AtomicInteger flag, final StringBuffer videoUrls, final StringBuffer imageUrls) {
        this.parentRunnable = parentRunnable;
        this.flag = flag;
        this.videoUrls = videoUrls;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onResult(int index, boolean hasVideo, ResultBean result) {
        // Releases the upload lock so the worker thread may send the next file.
        parentRunnable.flags.set(false);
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
        // Success of the last list item marks the batch as done (flag 1), after its url is added.
        if (index == parentRunnable.host.activity.selectedAdapter.getData().size() - 1) {
            flag.set(1);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        Logger.t("tag").d("fabu upload fail: " + throwable.getMessage());
        // Any failure sets flag to 2, which makes the waiting worker skip the publish request.
        flag.set(2);
    }

    @Override
    public void onProgress(int progress) {
        Logger.t("tag").d("fabu upload progress: " + progress);
    }
}
