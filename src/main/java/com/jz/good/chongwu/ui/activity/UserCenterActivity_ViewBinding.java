/*
 * Butter Knife view binding for UserCenterActivity: each @BindView field is filled with the view
 * of the matching id, searched under the activity's decor view. unbind then clears them.
 * findRequiredViewAsType fails with an exception naming the field when a view is missing or has
 * the wrong type, so the layout must contain all eleven ids with matching view classes.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.good.chongwu.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserCenterActivity_ViewBinding implements Unbinder {
    private UserCenterActivity target;

    @UiThread
    public UserCenterActivity_ViewBinding(UserCenterActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserCenterActivity_ViewBinding(UserCenterActivity target, View source) {
        this.target = target;

        target.my_hot = Utils.findRequiredViewAsType(source, R.id.my_hot, "field 'my_hot'", RelativeLayout.class);
        target.my_feedback = Utils.findRequiredViewAsType(source, R.id.my_feedback, "field 'my_feedback'", RelativeLayout.class);
        target.my_yaoqing = Utils.findRequiredViewAsType(source, R.id.my_yaoqing, "field 'my_yaoqing'", RelativeLayout.class);
        target.my_love = Utils.findRequiredViewAsType(source, R.id.my_love, "field 'my_love'", RelativeLayout.class);
        target.my_login_out = Utils.findRequiredViewAsType(source, R.id.my_login_out, "field 'my_login_out'", RelativeLayout.class);
        target.my_image_icon = Utils.findRequiredViewAsType(source, R.id.my_image_icon, "field 'my_image_icon'", RoundedImageView.class);
        target.tv_login_name = Utils.findRequiredViewAsType(source, R.id.tv_login_name, "field 'tv_login_name'", TextView.class);
        target.iv_qiandao = Utils.findRequiredViewAsType(source, R.id.iv_qiandao, "field 'iv_qiandao'", ImageView.class);
        target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
        target.tv_total_score = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tv_total_score'", TextView.class);
        target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so a second unbind call hits the
        // check above and throws instead of running again.
        this.target = null;

        // Nulling each bound view drops the activity's references to its layout once unbound.
        target.my_hot = null;
        target.my_feedback = null;
        target.my_yaoqing = null;
        target.my_love = null;
        target.my_login_out = null;
        target.my_image_icon = null;
        target.tv_login_name = null;
        target.iv_qiandao = null;
        target.btn_login = null;
        target.tv_total_score = null;
        target.tv_level = null;
    }
}
