package com.jz.good.chongwu.ui.activity;

import android.view.View;

import com.jz.good.chongwu.utils.StringUtils;
import com.kongzue.dialog.v3.WaitDialog;

import java.util.concurrent.atomic.AtomicBoolean;

class ReleaseSubmitListener implements View.OnClickListener {

    final ReleaseTextActivity activity;

    ReleaseSubmitListener(ReleaseTextActivity targetActivity) {
        this.activity = targetActivity;
    }

    /**
     * Validates the form, then uploads on a new thread; each click creates its own upload lock, so
     * two clicks never share a lock.
     */
    @Override
    public void onClick(View view) {
        //发布到服务器
        final String title = activity.et_title.getText().toString().trim();
        final String content = activity.et_content.getText().toString().trim();

        // Title, content and at least one image are required, checked in this order; only the
        // first missing one is reported.
        if (StringUtils.isEmpty(title)) {
            activity.showToast("请输入标题!");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            activity.showToast("请输入内容!");
            return;
        }
        if (activity.selectedImages.size() == 0) {
            activity.showToast("请至少上传一张图片!!!");
            return;
        }

        WaitDialog.show(
                activity
                , "请稍候...");

        //开启线程
        final AtomicBoolean uploadLock = new AtomicBoolean(false); //上传锁
        //上传序列
        new Thread(new UploadRunnable(ReleaseSubmitListener.this, uploadLock, title, content)).start();
    }
}
