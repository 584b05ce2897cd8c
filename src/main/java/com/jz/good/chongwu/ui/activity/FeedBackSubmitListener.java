/*
 * Validates and submits the feedback form when its button is clicked: the trimmed text of the
 * activity's content field is rejected with a toast if empty, otherwise sent through the
 * activity's presenter along with the uid stored in preferences.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;

import com.jz.good.chongwu.utils.PreferenceUtils;
import com.jz.good.chongwu.utils.StringUtils;

class FeedBackSubmitListener implements View.OnClickListener {
    final FeedBackActivity feedBackActivity;

    FeedBackSubmitListener(FeedBackActivity feedBackActivity) {
        this.feedBackActivity = feedBackActivity;
    }

    @Override
    public void onClick(View v) {
        String content = feedBackActivity.et_content.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            feedBackActivity.showToast("请填写内容....");
            return;
        }
        feedBackActivity.mPresenter.feedBack(PreferenceUtils.getInstance().getString("uid"), content);
    }
}
