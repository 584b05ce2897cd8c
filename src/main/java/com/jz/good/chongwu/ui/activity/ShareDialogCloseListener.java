/*
 * Closes the share dialog activity by finishing it when the bound view is clicked.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;

class ShareDialogCloseListener implements View.OnClickListener {
    final ShareDialogActivity shareDialogActivity;

    ShareDialogCloseListener(ShareDialogActivity shareDialogActivity) {
        this.shareDialogActivity = shareDialogActivity;
    }

    @Override
    public void onClick(View view) {
        shareDialogActivity.finish();
    }
}
