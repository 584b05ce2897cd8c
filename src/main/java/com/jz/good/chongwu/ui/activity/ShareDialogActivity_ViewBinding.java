/*
 * Assigns ShareDialogActivity's five bound views from the layout and clears them on unbind,
 * following ButterKnife's Unbinder pattern. The one-argument constructor searches the window's
 * decor view, and a missing or wrongly typed view makes construction fail.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.good.chongwu.R;

public class ShareDialogActivity_ViewBinding implements Unbinder
{
    private ShareDialogActivity target;

    @UiThread
    public ShareDialogActivity_ViewBinding(ShareDialogActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareDialogActivity_ViewBinding(ShareDialogActivity target, View source)
    {
        this.target = target;

        // The field layout is bound to id pop_layout, not to an id of the same name.
        target.layout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'layout'", LinearLayout.class);
        target.iv_qq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'iv_qq'", ImageView.class);
        target.iv_weixing = Utils.findRequiredViewAsType(source, R.id.iv_weixing, "field 'iv_weixing'", ImageView.class);
        target.iv_weibo = Utils.findRequiredViewAsType(source, R.id.iv_weibo, "field 'iv_weibo'", ImageView.class);
        target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Nulling target first makes a second unbind throw rather than repeat the clearing.
        ShareDialogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.iv_qq = null;
        target.iv_weixing = null;
        target.iv_weibo = null;
        target.tv_cancle = null;
    }
}
