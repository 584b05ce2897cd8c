package com.kongzue.dialog.v3;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kongzue.dialog.util.BaseDialog;

/**
 * Stand-in for the Kongzue Dialog V3 library's TipDialog (not served): one tip box at a time, a
 * row with a progress spinner and the message text; dismiss() closes the one shown (also a
 * WaitDialog, which extends this class).
 */
public class TipDialog extends BaseDialog {

    static TipDialog current;

    TipDialog() {
    }

    void showTip(Context context, String message) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.HORIZONTAL);
        box.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        // The stub always shows a spinner, whereas the library's TipDialog shows a success,
        // warning or error icon and closes itself after a delay.
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(pad, 0, 0, 0);
        box.addView(text);
        show(context, box, false);
    }

    /** Closes the tip or wait box that is showing, if any; safe to call from any thread. */
    public static void dismiss() {
        TipDialog shown = current;
        current = null;
        if (shown != null) {
            shown.doDismiss();
        }
    }
}
