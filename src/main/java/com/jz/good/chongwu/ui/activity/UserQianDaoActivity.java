/*
 * Daily sign-in calendar screen. loadData shows a wait dialog and sends an info request of type
 * "2". That response fills in the total sign-ins, the score, the avatar and the calendar's signed
 * days, and enables the button only when today is not yet signed. A successful type "1" sign-in
 * response stores the new score, flag and date, switches the button to its signed look, then sends
 * another type "2" request so the totals and calendar redraw. The button stays non-clickable from
 * initListeners until an info response enables it.
 */
package com.jz.good.chongwu.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
import com.jz.good.chongwu.view.NewCalendar;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every response from UserPresenter arrives through showPetStatus, split by the requestType
 * string.
 */
public class UserQianDaoActivity extends BaseMVPActivity<PetContract.PetPresenter> implements PetContract.PetView {

    private String logTag = "UserQianDaoActivity";

    @BindView(R.id.tv_total_qiandao)
    TextView tv_total_qiandao;
    @BindView(R.id.tv_total_score)
    TextView tv_total_score;
    @BindView(R.id.my_image_icon)
    RoundedImageView my_image_icon;
    @BindView(R.id.newCalendar)
    NewCalendar newCalendar;
    @BindView(R.id.btn_qiandao)
    Button btn_qiandao;

    @Override
    public void showPetData(BaseBean baseBean) {

    }

    @Override
    public void showPetStatus(BaseBean baseBean, String requestType) {


        // Runs for every response, before any type or error check.
        TipDialog.dismiss();


        // A type "1" response with a non-zero error_code goes no further here: no message is shown
        // and the button keeps its state.
        if ("1".equals(requestType)) {
            if (baseBean.getError_code() == 0) {

                QiandaoBean qiandaoBean = (QiandaoBean) baseBean;

                PreferenceUtils.getInstance().putString("user_total_score", qiandaoBean.getDatas().getTotalscore() + "");

                PreferenceUtils.getInstance().putBoolean("user_qiandao", qiandaoBean.getDatas().isStatus());

                DateUtils.saveUserDate();

                //签到成功
                showSignedState();

                // The follow-up info request brings in the updated totals and calendar days. Its
                // response comes back through the else branch below.
                WaitDialog.show(UserQianDaoActivity.this, "请稍候...");

                mPresenter.qiandao(PreferenceUtils.getInstance().getString("uid"), "2");


            }
        } else if (baseBean.getError_code() == 0) {

            // Like a sign-in response, an info response with a non-zero error_code carries no data
            // and is ignored.
            QiandaoBean qiandaoBean = (QiandaoBean) baseBean;

            tv_total_qiandao.setText(qiandaoBean.getDatas().getTotalcount() + "");
            tv_total_score.setText(qiandaoBean.getDatas().getTotalscore() + "");
            String iconurl = PreferenceUtils.getInstance().getString("iconurl");

            if (!StringUtils.isEmpty(iconurl)) {

                my_image_icon.setBorderWidth(5.0f);
                GlideImageLoader.loadImage(mContext, iconurl, my_image_icon, R.mipmap.user_icon, 0);

            } else {
                my_image_icon.setBorderWidth(0.0f);
            }

            // The calendar gets the signed dates from the response, then refresh is called after
            // the dates are set.
            newCalendar.setSelectDays(qiandaoBean.getDatas().getSignin_date());
            newCalendar.refresh();

            if (qiandaoBean.getDatas().isStatus()) {
                //已签到
                showSignedState();
            } else {
                //未签到
                btn_qiandao.setClickable(true);
            }
        }


    }

    /**
     * Shared by the sign-in success path and by an info response that reports today as already
     * signed. It disables the button and shows its signed look.
     */
    private void showSignedState() {
        // 0x40 alpha gives faded text for the disabled state.
        btn_qiandao.setTextColor(Color.parseColor("#40ff8e92"));
        btn_qiandao.setBackgroundResource(R.drawable.shape_solid_white3);
        btn_qiandao.setClickable(false);
        btn_qiandao.setText("已签到");
    }

    @Override
    public void onError(String errorInfo) {
        // Only the dialog is closed. A failed first load leaves the button non-clickable, as set
        // in initListeners.
        TipDialog.dismiss();
    }

    @Override
    protected PetContract.PetPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qiandao;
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
        WaitDialog.show(UserQianDaoActivity.this, "请稍候...");
        // The stored uid is read on every request, not cached.
        mPresenter.qiandao(PreferenceUtils.getInstance().getString("uid"), "2");
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        //每日签到
        btn_qiandao.setOnClickListener(new UserQianDaoClickListener(UserQianDaoActivity.this));

        // The button starts non-clickable, so it cannot be tapped before the info response reports
        // the status. Set after the listener, which would make it clickable again.
        btn_qiandao.setClickable(false);

    }

    public void back(View v) {
        finish();
    }

    @Override
    protected void initViews() {
        super.initViews();
        SystemBarUtils.setTransparentStatusBar(this);
    }
}
