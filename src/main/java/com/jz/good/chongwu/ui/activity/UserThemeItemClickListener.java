/*
 * Item click handler for the user's theme list. It only shows a short toast with the zero-based
 * position, so the first row reads 第0个.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.yanzhenjie.recyclerview.OnItemClickListener;

class UserThemeItemClickListener implements OnItemClickListener {
    final UserThemeActivity userThemeActivity;

    UserThemeItemClickListener(UserThemeActivity userThemeActivity) {
        this.userThemeActivity = userThemeActivity;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        Toast.makeText(userThemeActivity.context, "第" + position + "个", Toast.LENGTH_SHORT).show();
    }
}
