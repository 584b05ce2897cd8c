/*
 * ButterKnife binding for UserThemeActivity: the constructor looks up the refresh layout, recycler
 * view and title by id in the source view and stores them in the activity's fields, and unbind
 * clears them again.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.good.chongwu.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class UserThemeActivity_ViewBinding implements Unbinder {
    private UserThemeActivity target;


    @UiThread
    public UserThemeActivity_ViewBinding(UserThemeActivity target) {
        // With no source given, the lookup runs over the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserThemeActivity_ViewBinding(UserThemeActivity target, View source) {
        this.target = target;
        target.mRefreshLayout=  Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView= Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
        target.title=Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);

      }
    @Override
    @CallSuper
    public void unbind() {
        UserThemeActivity target = this.target;
        // A second unbind throws, since target is nulled on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout=null;
        target.mRecyclerView=null;
        target.title=null;

    }
}
