/*
 * Routes the release button. With no stored uid in preferences it opens LoginActivity, and
 * otherwise it opens ReleaseTextActivity.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;

import com.jz.good.chongwu.utils.PreferenceUtils;
import com.jz.good.chongwu.utils.StringUtils;

class MainReleaseClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    MainReleaseClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // Any uid that StringUtils.isEmpty accepts counts as not logged in.
        if (StringUtils.isEmpty(PreferenceUtils.getInstance().getString("uid"))) {
            mainActivity.openPage(LoginActivity.class);
        } else {
            mainActivity.openPage(ReleaseTextActivity.class);
        }

    }
}
