/*
 * Binds MainActivity's floating action button from its layout and clears it again in unbind. The
 * single-argument constructor searches the whole window, and unbinding twice throws
 * IllegalStateException.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jz.good.chongwu.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity activity;

    @UiThread
    public MainActivity_ViewBinding(MainActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity activity, View source) {
        this.activity = activity;
        // Throws if the fa_btn id is missing or the view is not a FloatingActionButton.
        activity.fa_btn = Utils.findRequiredViewAsType(source, R.id.fa_btn, "field 'fa_btn'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropping the activity first makes any second unbind hit the null check above.
            this.activity = null;
            activity.fa_btn = null;
        }
    }
}
