/*
 * Page listener for ViewPagerActivity that rewrites backTitle on every page change, using
 * images.size() as the total.
 */
package com.jz.good.chongwu.ui.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the "i/n" title in step with the page shown; only onPageSelected acts.
 */
class ViewPagerPageListener implements ViewPager.OnPageChangeListener {
    final ViewPagerActivity viewPagerActivity;

    ViewPagerPageListener(ViewPagerActivity viewPagerActivity) {
        this.viewPagerActivity = viewPagerActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Reads images.size() each time, so a list that changes shows its new total on the next
     * selection; the title for the first page shown is not set here.
     */
    @Override
    public void onPageSelected(int position) {
        // Positions count from 0, the title from 1: page 2 of 5 reads "3/5".
        viewPagerActivity.backTitle.setText((position + 1) + "/" + viewPagerActivity.images.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
