/*
 * Close button handler that finishes the image pager activity, so the user goes back to the screen
 * that opened it.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;

class ViewPagerCloseListener implements View.OnClickListener{
    final ViewPagerActivity viewPagerActivity;

    ViewPagerCloseListener(ViewPagerActivity viewPagerActivity) {
        this.viewPagerActivity = viewPagerActivity;
    }

    @Override
    public void onClick(View v) {
        viewPagerActivity.finish();
    }
}
