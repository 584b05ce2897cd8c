/*
 * Opens the login screen when no user id is stored under the "uid" preference key, and the user
 * center screen otherwise.
 */
package com.jz.good.chongwu.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.jz.good.chongwu.ui.activity.LoginActivity;
import com.jz.good.chongwu.ui.activity.UserCenterActivity;
import com.jz.good.chongwu.utils.PreferenceUtils;
import com.jz.good.chongwu.utils.StringUtils;

class UserCenterClickListener implements View.OnClickListener {
  final HomeFragment fragment;

  UserCenterClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View paramView) {
    // 未登录时跳转登录页，否则跳转用户中心
    if (StringUtils.isEmpty(PreferenceUtils.getInstance().getString("uid"))) {
      Intent intent = new Intent(this.fragment.getContext(), LoginActivity.class);
      this.fragment.startActivity(intent);
      return;
    } 
    Intent intent = new Intent(this.fragment.getContext(), UserCenterActivity.class);
    this.fragment.startActivity(intent);
  }
}
