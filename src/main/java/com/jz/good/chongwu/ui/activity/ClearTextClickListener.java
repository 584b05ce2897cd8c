/*
 * Clears the text in ReleaseTextActivity's content field whenever the view carrying this listener
 * is clicked.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {
    final ReleaseTextActivity activity;
    ClearTextClickListener(ReleaseTextActivity activity) {this.activity = activity;}
    @Override
    public void onClick(View v) {
        activity.et_content.setText("");
    }
}
