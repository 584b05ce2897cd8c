/*
 * Binds the release screen's views to ReleaseTextActivity's fields and clears them again, in the
 * shape of a ButterKnife Unbinder. The constructor looks up each view by id under a root view and
 * assigns it to the matching field. Utils.findRequiredViewAsType throws if a view is absent or of
 * the wrong type, so construction fails as a whole. unbind nulls the same fields so the activity
 * no longer holds its views, and it works only once per binding.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.good.chongwu.R;

public class ReleaseTextActivity_ViewBinding implements Unbinder
{
    /**
     * Non-null between construction and unbind; unbind uses null here to detect a second call.
     */
    private ReleaseTextActivity target;

    @UiThread
    public ReleaseTextActivity_ViewBinding(ReleaseTextActivity target)
    {
        // Uses the window's decor view as root, so views anywhere in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseTextActivity_ViewBinding(ReleaseTextActivity target, View source)
    {
        this.target = target;

        // The description string names the field in the error raised when the id is missing. Each
        // lookup is independent, so their order does not matter.
        target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
        target.il_caozuo = Utils.findRequiredViewAsType(source, R.id.il_caozuo, "field 'il_caozuo'", LinearLayout.class);
        target.ly_yanse = Utils.findRequiredViewAsType(source, R.id.ly_yanse, "field 'ly_yanse'", LinearLayout.class);
        target.ly_phone = Utils.findRequiredViewAsType(source, R.id.ly_phone, "field 'ly_phone'", LinearLayout.class);
        target.ly_video = Utils.findRequiredViewAsType(source, R.id.ly_video, "field 'ly_video'", LinearLayout.class);
        target.ly_yuyin = Utils.findRequiredViewAsType(source, R.id.ly_yuyin, "field 'ly_yuyin'", LinearLayout.class);
        target.ly_chexiao = Utils.findRequiredViewAsType(source, R.id.ly_chexiao, "field 'ly_chexiao'", LinearLayout.class);
        target.ly_reset = Utils.findRequiredViewAsType(source, R.id.ly_reset, "field 'ly_reset'", LinearLayout.class);
        // The field group is bound to id group1; the field name and the id differ.
        target.group = Utils.findRequiredViewAsType(source, R.id.group1, "field 'group'", RadioGroup.class);
        target.lv_phone_select = Utils.findRequiredViewAsType(source, R.id.lv_phone_select, "field 'lv_phone_select'", LinearLayout.class);
        target.lv_video_select = Utils.findRequiredViewAsType(source, R.id.lv_video_select, "field 'lv_video_select'", LinearLayout.class);
        target.tv_fabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tv_fabu'", TextView.class);
        target.tv_photo = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tv_photo'", TextView.class);
        target.tv_photo_take = Utils.findRequiredViewAsType(source, R.id.tv_photo_take, "field 'tv_photo_take'", TextView.class);
        target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
        target.tv_video_take = Utils.findRequiredViewAsType(source, R.id.tv_video_take, "field 'tv_video_take'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // The target is copied to a local and the field is nulled before clearing. This makes a
        // second call throw IllegalStateException instead of silently doing nothing.
        ReleaseTextActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Must null every field the constructor set. A field bound above but missing here would
        // keep its view referenced after unbind.
        target.et_title = null;
        target.et_content = null;
        target.rl_layout = null;
        target.il_caozuo = null;
        target.ly_yanse = null;
        target.ly_phone = null;
        target.ly_video = null;
        target.ly_yuyin = null;
        target.ly_chexiao = null;
        target.ly_reset = null;
        target.group = null;
        target.lv_phone_select = null;
        target.lv_video_select = null;
        target.tv_fabu = null;
        target.tv_photo = null;
        target.tv_photo_take = null;
        target.tv_video = null;
        target.tv_video_take = null;
        target.mRecyclerView = null;
    }
}
