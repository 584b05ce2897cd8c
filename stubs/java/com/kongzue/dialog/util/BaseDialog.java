package com.kongzue.dialog.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * Stand-in for the Kongzue Dialog V3 library's BaseDialog (not served): every dialog of the
 * stand-in is a plain android.app.Dialog showing one content view.
 */
public abstract class BaseDialog {

    protected Dialog dialog;

    /** Shows the given content view in a new android.app.Dialog on the context (an activity). */
    protected void show(Context context, View contentView, boolean cancelable) {
        // The stub shows a plain Dialog right away, whereas the library hosts its dialogs in a
        // DialogFragment.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /** Closes the dialog; android.app.Dialog posts the dismissal when called off the UI thread. */
    public void doDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
