/*
 * Page change listener for the home pager that holds its HomeFragment and overrides no callback.
 */
package com.jz.good.chongwu.ui.fragment;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager's own listener; the tab strip follows the pages through ViewPagerHelper.bind.
 */
class HomePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final HomeFragment fragment;

    HomePageChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
