/*
 * Shows a share panel from the pob_dialog layout with QQ, WeChat and Weibo icons and a cancel
 * button. Each icon, the cancel text and the panel itself get a listener object built with this
 * activity. Any touch that no view handles closes the screen. The PetView callbacks are all empty,
 * so presenter results change nothing here.
 */
package com.jz.good.chongwu.ui.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jz.good.chongwu.utils.SystemBarUtils;

import butterknife.BindView;

import com.jz.good.chongwu.R;
import com.jz.good.chongwu.contract.PetContract;
import com.jz.good.chongwu.model.bean.BaseBean;
import com.jz.good.chongwu.presenter.UserPresenter;
import com.jz.good.chongwu.ui.base.BaseMVPActivity;

import java.util.Arrays;
import java.util.List;

public class ShareDialogActivity extends BaseMVPActivity<PetContract.PetPresenter> implements PetContract.PetView {

    @BindView(R.id.pop_layout)
    LinearLayout  layout;
    private String tag = ShareDialogActivity.class.getSimpleName();

    @BindView(R.id.iv_qq)
    ImageView     iv_qq;
    @BindView(R.id.iv_weixing)
    ImageView     iv_weixing;

    @BindView(R.id.iv_weibo)
    ImageView iv_weibo;
    @BindView(R.id.tv_cancle)
    TextView  tv_cancle;

    public void back(View view){
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initToolbar(Toolbar mToolbar) {

    }
    /**
     * Returns a fixed-size list of three names built by Arrays.asList.
     */
    private List<String>   getProvinces() {
        return Arrays.asList("黑龙江", "吉林", "辽宁");
    }

    @Override
    protected void setListeners() {
        super.setListeners();

        layout.setOnClickListener(new ShareDialogToastListener(ShareDialogActivity.this));
        tv_cancle.setOnClickListener(new ShareDialogCloseListener(ShareDialogActivity.this));
        iv_qq.setOnClickListener(new ShareQqClickListener(ShareDialogActivity.this));
        iv_weixing.setOnClickListener(new ShareWechatClickListener(ShareDialogActivity.this));
        iv_weibo.setOnClickListener(new ShareWeiboClickListener(ShareDialogActivity.this));
    }

    @Override
    protected void initData() {
        super.initData();

        // Makes the status bar transparent once data setup runs.
        SystemBarUtils.setTransparentStatusBar(ShareDialogActivity.this);
    }

    @Override
    protected void addListeners() {
        super.addListeners();
    }



    /**
     * Android calls this only for touches that no view in the window consumed, such as taps
     * outside the clickable parts. It closes the screen and returns true to mark the event
     * handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }


    @Override
    public void showPetData(BaseBean result) {

    }

    @Override
    public void showPetStatus(BaseBean result, String flag) {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    protected PetContract.PetPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pob_dialog;
    }
}
