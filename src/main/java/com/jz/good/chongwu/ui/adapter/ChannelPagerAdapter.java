/*
 * Feeds a ViewPager from a fixed list of fragments, one per channel, with each page titled from
 * the Channel at the same index.
 */
package com.jz.good.chongwu.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jz.good.chongwu.model.Channel;
import com.jz.good.chongwu.ui.base.BaseMVPFragment;

import java.util.List;

/**
 * One page per channel; only the shown page is resumed, so each page fetches its data when it is
 * first shown.
 */
public class ChannelPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must match channels index for index: getCount uses fragments.size(), so a shorter channels
     * list makes getPageTitle throw IndexOutOfBoundsException.
     */
    private final List<BaseMVPFragment> fragments;
    private final List<Channel> channels;

    public ChannelPagerAdapter(List<BaseMVPFragment> fragments, List<Channel> channels, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.channels = channels;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the held instance; FragmentPagerAdapter asks only when no fragment is attached
        // for this position yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).title;
    }
}
