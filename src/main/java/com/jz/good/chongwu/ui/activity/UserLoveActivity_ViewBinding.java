/*
 * Butter Knife binding for UserLoveActivity: it finds the refresh layout and the SwipeRecyclerView
 * by id under the decor view, assigns them to the activity's fields, and nulls them again on
 * unbind. Both ids must exist in the layout with matching types, or the lookup throws.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.good.chongwu.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class UserLoveActivity_ViewBinding implements Unbinder {
    private UserLoveActivity target;

    @UiThread
    public UserLoveActivity_ViewBinding(UserLoveActivity target) {
        // Binds against the decor view, which requires the content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserLoveActivity_ViewBinding(UserLoveActivity target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserLoveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a repeated unbind throw rather than run twice.
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
