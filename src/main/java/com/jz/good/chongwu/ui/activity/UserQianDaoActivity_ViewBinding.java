/*
 * Butter Knife binding for UserQianDaoActivity: it looks up the total-count and score labels, the
 * avatar, the NewCalendar and the sign-in button by id under the decor view, and assigns each to
 * the activity's field of the same name. A missing id or a view of another class makes the lookup
 * throw, naming the field. unbind nulls all five fields and can run only once.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.good.chongwu.R;
import com.jz.good.chongwu.view.NewCalendar;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserQianDaoActivity_ViewBinding implements Unbinder {
    private UserQianDaoActivity target;

    @UiThread
    public UserQianDaoActivity_ViewBinding(UserQianDaoActivity target) {
        // The decor view is the search root, so this runs only after the activity's content view
        // is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserQianDaoActivity_ViewBinding(UserQianDaoActivity target, View source) {
        this.target = target;

        target.tv_total_qiandao = Utils.findRequiredViewAsType(source, R.id.tv_total_qiandao, "field 'tv_total_qiandao'", TextView.class);
        target.tv_total_score = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tv_total_score'", TextView.class);
        target.my_image_icon = Utils.findRequiredViewAsType(source, R.id.my_image_icon, "field 'my_image_icon'", RoundedImageView.class);
        target.newCalendar = Utils.findRequiredViewAsType(source, R.id.newCalendar, "field 'newCalendar'", NewCalendar.class);
        // The button must be a Button in the layout, since the activity changes its text color and
        // text directly.
        target.btn_qiandao = Utils.findRequiredViewAsType(source, R.id.btn_qiandao, "field 'btn_qiandao'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserQianDaoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before the fields makes any later unbind call fail the check above.
        this.target = null;

        target.tv_total_qiandao = null;
        target.tv_total_score = null;
        target.my_image_icon = null;
        target.newCalendar = null;
        target.btn_qiandao = null;
    }
}
