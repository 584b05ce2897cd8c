/*
 * Click handler for the image pages of ViewPagerActivity. It keeps the adapter it was built with,
 * and its onClick has an empty body.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;

class ViewPagerEmptyClickListener implements View.OnClickListener{
    final ViewPagerActivity.ImagePagerAdapter owner;

    ViewPagerEmptyClickListener(ViewPagerActivity.ImagePagerAdapter imagePagerAdapter) {
        this.owner = imagePagerAdapter;
    }

    @Override
    public void onClick(View v) {
        // Clicks on a page are deliberately ignored.
    }
}
