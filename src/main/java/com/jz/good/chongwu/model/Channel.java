/*
 * Plain holder that pairs a tab title with a channel code; ChannelPagerAdapter uses title as the
 * page title.
 */
package com.jz.good.chongwu.model;

/**
 * One home tab: its title and the channel code its page loads.
 */
public class Channel {
    public String title;
    public String channelCode;

    public Channel(String title, String channelCode) {
        this.title = title;
        this.channelCode = channelCode;
    }
}
