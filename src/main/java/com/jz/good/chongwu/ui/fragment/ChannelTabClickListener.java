/*
 * Handles a click on one channel tab: it keeps the tab index fixed at creation and switches the
 * fragment's content pager to that page.
 */
package com.jz.good.chongwu.ui.fragment;

import android.view.View;

class ChannelTabClickListener implements View.OnClickListener {
  final ChannelNavigatorAdapter adapter;
  final int index;

  ChannelTabClickListener(ChannelNavigatorAdapter adapter, int index) {
    this.adapter = adapter;
    this.index = index;
  }
  
  @Override
  public void onClick(View paramView) {
    this.adapter.fragment.mVpContent.setCurrentItem(this.index);
  }
}
