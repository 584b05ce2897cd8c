/*
 * Shows a short toast with the tapped row's position in a HomeItemFragment list, using the
 * fragment's context; position 3 gives the text 第3个.
 */
package com.jz.good.chongwu.ui.fragment;

import android.view.View;
import android.widget.Toast;

import com.yanzhenjie.recyclerview.OnItemClickListener;

class HomeItemItemClickListener implements OnItemClickListener {
  final HomeItemFragment fragment;

  HomeItemItemClickListener(HomeItemFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onItemClick(View paramView, int position) {
    Toast.makeText(this.fragment.getContext(), "第" + position + "个", Toast.LENGTH_SHORT).show();
  }
}
