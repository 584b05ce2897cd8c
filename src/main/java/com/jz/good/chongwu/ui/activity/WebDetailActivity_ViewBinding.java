/*
 * ButterKnife binding for WebDetailActivity: it finds the web container and back button by id,
 * writes them into the activity's fields, and unbind nulls them.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.good.chongwu.R;

public class WebDetailActivity_ViewBinding implements Unbinder {
    private WebDetailActivity target;


    @UiThread
    public WebDetailActivity_ViewBinding(WebDetailActivity target) {
        // Uses the decor view as the search root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebDetailActivity_ViewBinding(WebDetailActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if an id is absent or its view has another type.
        target.ly_detail_web= Utils.findRequiredViewAsType(source, R.id.ly_detail_web, "field 'ly_detail_web'", LinearLayout.class);
        target.iv_back=Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ly_detail_web=null;
        target.iv_back=null;

    }
}
