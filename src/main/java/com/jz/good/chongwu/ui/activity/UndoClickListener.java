/*
 * Undoes the latest edit of ReleaseTextActivity through its textUndoRedo helper when the view is
 * clicked.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;

class UndoClickListener implements View.OnClickListener {
    final ReleaseTextActivity activity;
    UndoClickListener(ReleaseTextActivity activity) {this.activity = activity;}
    @Override
    public void onClick(View v) {
        activity.textUndoRedo.undo();
    }
}
