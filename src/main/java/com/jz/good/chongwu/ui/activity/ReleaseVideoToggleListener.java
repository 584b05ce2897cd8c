/*
 * Click handler on ReleaseTextActivity that hides group and the phone picker, then toggles
 * lv_video_select between shown and hidden.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;

class ReleaseVideoToggleListener implements View.OnClickListener {

    final ReleaseTextActivity activity;

    ReleaseVideoToggleListener(ReleaseTextActivity targetActivity) {
        this.activity = targetActivity;
    }

    @Override
    public void onClick(View view) {
        activity.group.setVisibility(View.GONE);
        activity.lv_phone_select.setVisibility(View.GONE);
        // Any state other than GONE, including INVISIBLE, counts as shown and becomes GONE.
        if (activity.lv_video_select.getVisibility() == View.GONE) {
            activity.lv_video_select.setVisibility(View.VISIBLE);
        } else {
            activity.lv_video_select.setVisibility(View.GONE);
        }
    }
}
