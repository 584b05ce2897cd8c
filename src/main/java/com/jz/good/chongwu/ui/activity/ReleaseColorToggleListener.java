/*
 * Click handler that shows or hides ReleaseTextActivity's group view. It first closes the phone
 * and video selection panels, so after a click at most the group is open.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;

class ReleaseColorToggleListener implements View.OnClickListener {
    /**
     * Accesses the activity's view fields directly, so those fields must be bound before the first
     * click.
     */
    final ReleaseTextActivity releaseTextActivity;

    ReleaseColorToggleListener(ReleaseTextActivity releaseTextActivity) {
        this.releaseTextActivity = releaseTextActivity;
    }

    /**
     * Every click hides both selection panels. The group becomes visible only from GONE; VISIBLE
     * or INVISIBLE both turn to GONE.
     */
    @Override
    public void onClick(View view) {
        releaseTextActivity.lv_phone_select.setVisibility(View.GONE);
        releaseTextActivity.lv_video_select.setVisibility(View.GONE);
        if (releaseTextActivity.group.getVisibility() == View.GONE) {
            releaseTextActivity.group.setVisibility(View.VISIBLE);
        } else {
            releaseTextActivity.group.setVisibility(View.GONE);
        }
    }
}
