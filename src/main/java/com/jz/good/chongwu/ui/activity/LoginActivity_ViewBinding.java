/*
 * Connects LoginActivity's view fields to its layout. The constructor looks up thirteen views by
 * id under a root view and stores them in the activity's fields, and unbind sets those fields back
 * to null. The binding keeps the activity only between those two calls, so unbind belongs after
 * binding and runs once; a second call fails.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.good.chongwu.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity activity;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity activity) {
        // Uses the window's decor view as the search root, so every bound id may sit anywhere in
        // the activity's whole window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity activity, View source) {
        this.activity = activity;
        // Each lookup throws if the id is missing or the view is not of the given class; the
        // quoted text names the field in that error, which helps when a layout id is renamed.
        activity.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        activity.iv_wechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
        activity.iv_qq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'iv_qq'", ImageView.class);
        activity.iv_weibo = Utils.findRequiredViewAsType(source, R.id.iv_weibo, "field 'iv_weibo'", ImageView.class);
        activity.btn_code = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btn_code'", Button.class);
        activity.et_code1 = Utils.findRequiredViewAsType(source, R.id.et_code1, "field 'et_code1'", EditText.class);
        activity.et_code2 = Utils.findRequiredViewAsType(source, R.id.et_code2, "field 'et_code2'", EditText.class);
        activity.et_code3 = Utils.findRequiredViewAsType(source, R.id.et_code3, "field 'et_code3'", EditText.class);
        activity.et_code4 = Utils.findRequiredViewAsType(source, R.id.et_code4, "field 'et_code4'", EditText.class);
        activity.ly_code = Utils.findRequiredViewAsType(source, R.id.ly_code, "field 'ly_code'", LinearLayout.class);
        activity.ly_phone = Utils.findRequiredViewAsType(source, R.id.ly_phone, "field 'ly_phone'", LinearLayout.class);
        activity.tv_phonehint = Utils.findRequiredViewAsType(source, R.id.tv_phonehint, "field 'tv_phonehint'", TextView.class);
        activity.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the binding forget the activity first and still clear its
        // fields; a null reference here means unbind already ran.
        LoginActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            // After unbinding, the activity no longer holds these views, and any later code that
            // reads the fields gets null.
            activity.et_phone = null;
            activity.iv_wechat = null;
            activity.iv_qq = null;
            activity.iv_weibo = null;
            activity.btn_code = null;
            activity.et_code1 = null;
            activity.et_code2 = null;
            activity.et_code3 = null;
            activity.et_code4 = null;
            activity.ly_code = null;
            activity.ly_phone = null;
            activity.tv_phonehint = null;
            activity.tv_hint = null;
        }
    }
}
