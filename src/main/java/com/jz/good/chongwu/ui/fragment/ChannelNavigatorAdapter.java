/*
 * Supplies HomeFragment's tab strip with one title view for each entry in the fragment's channels
 * list, plus one white underline indicator. The tab count is read live from fragment.channels, so
 * the strip shows nothing until that list is set. Each title view gets a ChannelTabClickListener
 * that moves the fragment's mVpContent pager to that tab's index.
 */
package com.jz.good.chongwu.ui.fragment;

import android.content.Context;
import android.graphics.Color;

import com.jz.good.chongwu.view.LinePagerIndicator;
import com.jz.good.chongwu.view.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

class ChannelNavigatorAdapter extends CommonNavigatorAdapter {
  final HomeFragment fragment;

  ChannelNavigatorAdapter(HomeFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public int getCount() {
    // A null channel list counts as zero tabs, so the navigator can be built before the channels
    // arrive.
    return this.fragment.channels == null ? 0 : this.fragment.channels.size();
  }
  
  @Override
  public IPagerIndicator getIndicator(Context context) {
    /*返回指示条*/
    LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
    linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
    // The offset and the line height are given in dp and converted to pixels for the current
    // screen density.
    linePagerIndicator.setYOffset(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3.0D));
    linePagerIndicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2.0D));
    linePagerIndicator.setColors(Color.parseColor("#ffffff"));
    return linePagerIndicator;
  }
  
  @Override
  public IPagerTitleView getTitleView(Context context, int index) {
    /*返回每个标签对应的view*/
    ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
    scaleTransitionPagerTitleView.setTextSize(22.0F);
    // The index runs from 0 to getCount() minus one, which is the size of the channel list.
    scaleTransitionPagerTitleView.setText(this.fragment.channels.get(index).title);
    // Unselected titles are white at about half opacity, with alpha 0x80 out of 0xff.
    scaleTransitionPagerTitleView.setNormalColor(Color.parseColor("#80ffffff"));
    // Opaque white, matching the indicator color.
    scaleTransitionPagerTitleView.setSelectedColor(Color.WHITE);
    scaleTransitionPagerTitleView.setOnClickListener(new ChannelTabClickListener(this, index));
    return scaleTransitionPagerTitleView;
  }
}
