/*
 * Shows the signed-in user's name, avatar, points, level and daily sign-in state, all read from
 * values stored in PreferenceUtils, and sends taps on its rows to other screens. refreshUserInfo
 * draws these views on every onResume and again after a successful sign-in response. The sign-in
 * button uses its own listener class, which is given this activity. The presenter's answer arrives
 * in showPetStatus. On success it stores the new total score, the status flag and the date,
 * redraws, then opens a dialog showing the points increment. Logout is confirmed through a message
 * dialog whose buttons are handled by separate listener objects.
 */
package com.jz.good.chongwu.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.jz.good.chongwu.utils.SystemBarUtils;

import butterknife.BindView;

import com.jz.good.chongwu.R;
import com.jz.good.chongwu.contract.PetContract;
import com.jz.good.chongwu.model.bean.BaseBean;
import com.jz.good.chongwu.model.bean.QiandaoBean;
import com.jz.good.chongwu.presenter.UserPresenter;
import com.jz.good.chongwu.ui.base.BaseMVPActivity;
import com.jz.good.chongwu.utils.DateUtils;
import com.jz.good.chongwu.utils.GlideImageLoader;
import com.jz.good.chongwu.utils.PreferenceUtils;
import com.jz.good.chongwu.utils.StringUtils;
import com.jz.good.chongwu.utils.ToastUtils;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Uses UserPresenter through PetContract. Only showPetStatus handles responses here; showPetData
 * and onError are empty.
 */
public class UserCenterActivity extends BaseMVPActivity<PetContract.PetPresenter> implements PetContract.PetView, View.OnClickListener {

    private final String TAG = UserCenterActivity.class.getSimpleName();

    @BindView(R.id.my_hot)
    RelativeLayout my_hot;
    @BindView(R.id.my_feedback)
    RelativeLayout my_feedback;
    @BindView(R.id.my_yaoqing)
    RelativeLayout my_yaoqing;
    @BindView(R.id.my_love)
    RelativeLayout my_love;
    @BindView(R.id.my_login_out)
    RelativeLayout my_login_out;
    @BindView(R.id.my_image_icon)
    RoundedImageView my_image_icon;
    @BindView(R.id.tv_login_name)
    TextView tv_login_name;
    @BindView(R.id.iv_qiandao)
    ImageView iv_qiandao;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.tv_total_score)
    TextView tv_total_score;
    @BindView(R.id.tv_level)
    TextView tv_level;

    /**
     * Request code used when the login screen is launched from the name label.
     */
    public static final int REQUEST_CODE_LOGIN = 1;

    @Override
    public void showPetData(BaseBean baseBean) {

    }

    /**
     * Handles the sign-in response. TipDialog.dismiss() runs before the error check, so it is called on
     * both the success and the failure path.
     */
    @Override
    public void showPetStatus(BaseBean baseBean, String requestType) {

        TipDialog.dismiss();

        // An error_code of 0 means success. The cast below works only when the presenter delivers
        // a QiandaoBean for this view's requests.
        if (baseBean.getError_code() == 0) {

            QiandaoBean qiandaoBean = (QiandaoBean) baseBean;

            // The per-sign-in increment is kept aside and passed to the dialog opened at the end
            // of this branch.
            int incnum = qiandaoBean.getDatas().getEveryincrenum();

            // Stored as a string because refreshUserInfo reads it with getString. For example, a
            // total of 120 is saved as "120" and shown as "积分：120".
            PreferenceUtils.getInstance().putString("user_total_score", qiandaoBean.getDatas().getTotalscore() + "");

            PreferenceUtils.getInstance().putBoolean("user_qiandao", qiandaoBean.getDatas().isStatus());

            // Runs before refreshUserInfo, which checks the saved "user_date" together with the
            // flag. The order matters so the redraw sees both.
            DateUtils.saveUserDate();

            refreshUserInfo();

            // The dialog opens only after the views are redrawn, so the new score is already
            // showing behind it.
            showSignInDialog(incnum);

        } else {
            //执行失败
            ToastUtils.showToast(baseBean.getMsg());
        }


    }

    /**
     * Rebuilds the header from stored preferences only; it makes no network call. When "uid" is
     * empty the method returns without touching any view, so the layout defaults stay in place.
     */
    private void refreshUserInfo() {

        String userId = PreferenceUtils.getInstance().getString("uid");

        if (!StringUtils.isEmpty(userId)) {
            String usertel = PreferenceUtils.getInstance().getString("usertel");
            String iconurl = PreferenceUtils.getInstance().getString("iconurl");
            String name = PreferenceUtils.getInstance().getString("name");
            String totalscore = PreferenceUtils.getInstance().getString("user_total_score");
            String userlevel = PreferenceUtils.getInstance().getString("user_level");

            tv_total_score.setText("积分：" + totalscore);
            tv_level.setText("LV" + userlevel);

            // The avatar gets a 5px border only when an icon URL is stored. Otherwise the border
            // is removed.
            if (!StringUtils.isEmpty(iconurl)) {
                my_image_icon.setBorderWidth(5.0f);
            } else {
                my_image_icon.setBorderWidth(0.0f);
            }

            // The avatar image is loaded only when a name is stored. With an empty name, the phone
            // number is shown and no image load happens here, even if iconurl is set.
            if (!StringUtils.isEmpty(name)) {
                tv_login_name.setText(name);
                GlideImageLoader.loadImage(mContext, iconurl, my_image_icon, R.mipmap.user_icon, 0);
            } else {
                tv_login_name.setText(usertel);
            }

            //如果是同一天，设置为已签到状态
            boolean status = PreferenceUtils.getInstance().getBoolean("user_qiandao", false);

            String saveDate = PreferenceUtils.getInstance().getString("user_date");

            // The button counts as signed only when the stored flag is true and the saved date is
            // today. For example, a flag of true saved yesterday gives false, so the button
            // becomes active again.
            status = DateUtils.isToday(saveDate) && status;

            if (status) {
                btn_login.setText("已签到");
                btn_login.setClickable(false);
                // 0x90 alpha greys out the text of the disabled, already-signed button.
                btn_login.setTextColor(Color.parseColor("#90ffffff"));
                btn_login.setBackgroundResource(R.drawable.shape_solid_red2);
            } else {
                btn_login.setText("每日签到");
                // Clickability is restored here, because an earlier refresh may have disabled the
                // button.
                btn_login.setClickable(true);
                btn_login.setTextColor(Color.parseColor("#ffffff"));
                btn_login.setBackgroundResource(R.drawable.shape_solid_red);
            }

        }
    }

    @Override
    public void onError(String errorInfo) {

    }

    @Override
    protected PetContract.PetPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume means changes to stored preferences made by other screens,
        // such as login or the sign-in calendar, show up when the user returns.
        refreshUserInfo();
    }

    @Override
    protected void initArguments(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Toolbar toolbar) {

    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    /**
     * The rows, icon, name label and calendar icon all route to onClick. The sign-in button
     * instead gets a dedicated listener that holds this activity.
     */
    @Override
    protected void initListeners() {
        super.initListeners();
        my_hot.setOnClickListener(this);
        my_feedback.setOnClickListener(this);
        my_love.setOnClickListener(this);
        my_yaoqing.setOnClickListener(this);
        my_login_out.setOnClickListener(this);

        iv_qiandao.setOnClickListener(this);
        my_image_icon.setOnClickListener(this);
        tv_login_name.setOnClickListener(this);

        //每日签到
        btn_login.setOnClickListener(new UserCenterSignInListener(UserCenterActivity.this));

    }

    /**
     * Dispatches on the tapped view's id. Each case builds its own Intent, so the shared local is
     * only a holder.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.my_hot:
                //专题列表
                intent = new Intent(mContext, UserThemeActivity.class);
                startActivity(intent);
                break;
            case R.id.my_yaoqing:
                //邀请好友
                intent = new Intent(mContext, ShareDialogActivity.class);
                intent.putExtra("tag", "1");
                startActivity(intent);
                break;
            case R.id.my_love:

                //我喜欢的
                intent = new Intent(mContext, UserLoveActivity.class);
                startActivity(intent);

                break;
            case R.id.my_feedback:

                intent = new Intent(mContext, FeedBackActivity.class);
                startActivity(intent);

                break;
            case R.id.my_login_out:

                // The OK and cancel actions are handled by listener objects that receive this
                // activity. This case itself does nothing after showing the dialog.
                MessageDialog.show(UserCenterActivity.this, "提示", "确定退出吗？", "确定", "取消")
                        .setOnOkButtonClickListener(new UserCenterLogoutListener(UserCenterActivity.this)).setOnCancelButtonClickListener(new UserCenterDialogDismissListener(UserCenterActivity.this));

                break;
            case R.id.tv_login_name:

                intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("select_value", 1);
                // The login screen is started for a result under REQUEST_CODE_LOGIN. The header is
                // redrawn from preferences by onResume when the user comes back.
                startActivityForResult(intent, REQUEST_CODE_LOGIN);

                break;
            case R.id.iv_qiandao:
                //签到
                intent = new Intent(mContext, UserQianDaoActivity.class);
                startActivity(intent);
        }
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    private void showSignInDialog(int incnum) {
        // Inflates layout_custom_dialog2; the listener receives the increment so it can fill in
        // the dialog.
        CustomDialog.show(UserCenterActivity.this, R.layout.layout_custom_dialog2, new UserCenterScoreDialogListener(UserCenterActivity.this, incnum));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Called after super.initViews so the status bar is made transparent for the already-built
        // layout.
        SystemBarUtils.setTransparentStatusBar(this);

    }

}
