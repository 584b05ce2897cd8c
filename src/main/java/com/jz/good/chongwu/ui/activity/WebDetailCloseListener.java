/*
 * Close button handler that finishes WebDetailActivity, the screen that
 * LoginWebDetailClickListener opens.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;

class WebDetailCloseListener implements View.OnClickListener{
    final WebDetailActivity webDetailActivity;

    WebDetailCloseListener(WebDetailActivity webDetailActivity) {
        this.webDetailActivity = webDetailActivity;
    }

    @Override
    public void onClick(View v) {
        webDetailActivity.finish();
    }
}
