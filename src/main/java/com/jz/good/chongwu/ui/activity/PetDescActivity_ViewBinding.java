/*
 * Binds PetDescActivity's list and its love and share buttons from the layout, and unbind clears
 * those three fields. The bindings must be in place before initView and initListener use these
 * fields, and a second unbind throws IllegalStateException.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jz.good.chongwu.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class PetDescActivity_ViewBinding implements Unbinder {
    private PetDescActivity activity;

    @UiThread
    public PetDescActivity_ViewBinding(PetDescActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PetDescActivity_ViewBinding(PetDescActivity activity, View source) {
        this.activity = activity;
        // The field is named mRecyclerView but the layout id is recycler_view, so renaming either
        // one means changing this lookup.
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
        activity.btn_love = Utils.findRequiredViewAsType(source, R.id.btn_love, "field 'btn_love'", FloatingActionButton.class);
        activity.btn_share = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btn_share'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PetDescActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the activity reference first makes a repeated unbind fail at the null
            // check.
            this.activity = null;
            activity.mRecyclerView = null;
            activity.btn_love = null;
            activity.btn_share = null;
        }
    }
}
