/*
 * Shows a short toast, built on the application context rather than the activity, telling the user
 * to tap outside the window to close it.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;
import android.widget.Toast;

class ShareDialogToastListener implements View.OnClickListener {
    final ShareDialogActivity shareDialogActivity;

    ShareDialogToastListener(ShareDialogActivity shareDialogActivity) {
        this.shareDialogActivity = shareDialogActivity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(
                shareDialogActivity.getApplicationContext(),
                "提示：点击窗口外部关闭窗口！",
                Toast.LENGTH_SHORT
        ).show();
    }
}
