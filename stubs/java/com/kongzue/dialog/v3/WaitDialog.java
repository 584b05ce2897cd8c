package com.kongzue.dialog.v3;

import android.content.Context;

/**
 * Stand-in for the Kongzue Dialog V3 library's WaitDialog (not served): a waiting box with the
 * given text; it replaces any tip box already shown and is closed by TipDialog.dismiss().
 */
public class WaitDialog extends TipDialog {

    public static WaitDialog show(Context context, String message) {
        TipDialog.dismiss();
        WaitDialog waitDialog = new WaitDialog();
        waitDialog.showTip(context, message);
        current = waitDialog;
        return waitDialog;
    }
}
