/*
 * Login screen that signs in with a phone code or a third-party account. Four single-character
 * fields are joined into the code that is sent to presenter.login, and three icons start
 * third-party sign-in through ShareSDK. Replies arrive at showPetStatus: msg "code" marks a
 * send-code reply and any other msg marks a login reply. A successful login stores user fields in
 * preferences and opens the user center. updateCountdown and a Timer keep the send-code button
 * disabled while the countdown runs. Listener, watcher and handler objects receive this activity
 * and reach its package-visible fields.
 */
package com.jz.good.chongwu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.good.chongwu.utils.SystemBarUtils;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.jz.good.chongwu.R;
import com.jz.good.chongwu.contract.PetContract;
import com.jz.good.chongwu.model.bean.BaseBean;
import com.jz.good.chongwu.model.bean.UserBean;
import com.jz.good.chongwu.presenter.UserPresenter;
import com.jz.good.chongwu.ui.base.BaseMVPActivity;
import com.jz.good.chongwu.utils.DateUtils;
import com.jz.good.chongwu.utils.PreferenceUtils;
import com.jz.good.chongwu.utils.StringUtils;
import com.jz.good.chongwu.utils.ToastUtils;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;

import java.util.Timer;
import java.util.TimerTask;

//用户登录
public class LoginActivity extends BaseMVPActivity<PetContract.PetPresenter> implements PetContract.PetView {
    String TAG = LoginActivity.class.getSimpleName();
    @BindView(R.id.btn_code)
    Button btn_code;
    @BindView(R.id.ly_phone)
    LinearLayout ly_phone;
    @BindView(R.id.ly_code)
    LinearLayout ly_code;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_phonehint)
    TextView tv_phonehint;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.et_code1)
    EditText et_code1;
    @BindView(R.id.et_code2)
    EditText et_code2;
    @BindView(R.id.et_code3)
    EditText et_code3;
    @BindView(R.id.et_code4)
    EditText et_code4;
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.iv_qq)
    ImageView iv_qq;
    @BindView(R.id.iv_weibo)
    ImageView iv_weibo;
    CustomDialog loadingDialog;

    /**
     * Passed as the phone argument of presenter.login; this class never assigns it beyond the
     * empty default.
     */
    String phoneNumber = "";
    private static final int LOGIN_FLAG = 5;

    //提交验证码
    final void submitCode() {
        String code1 = et_code1.getText().toString().trim();
        String code2 = et_code2.getText().toString().trim();
        String code3 = et_code3.getText().toString().trim();
        String code4 = et_code4.getText().toString().trim();
        // Nothing happens until all four fields are non-empty, so one missing digit means no
        // dialog and no request. Example: digits 1, 2, 3 and 4 produce the code "1234".
        if (!StringUtils.isEmpty(code1) && !StringUtils.isEmpty(code2)
                && !StringUtils.isEmpty(code3)
                && !StringUtils.isEmpty(code4)) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_cicle);
            // The loading dialog, with the rotate animation handed to LoginDialogListener, is
            // shown before the request is sent.
            CustomDialog.show(this, R.layout.layout_custom_dialog, new LoginDialogListener(this, animation));
            String code = code1 + code2 + code3 + code4;
            // The fixed "1" and the five empty strings are passed unchanged for the remaining
            // login parameters.
            presenter.login(phoneNumber, "1", code, "", "", "", "", "");
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出界面时去取消倒计时
        stopCountdown();
    }

    //开启倒计时
    private void startCountdown() {
        // Timer and task are created lazily. A cancelled Timer or TimerTask cannot be scheduled
        // again, which is why stopCountdown nulls both so the next start builds fresh ones.
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        if (countdownTask == null) {
            countdownTask = new LoginTimerTask(this);
        }
        if (countdownTimer != null && countdownTask != null) {
            // The first tick comes after one second, then one per second on the Timer's own
            // background thread.
            countdownTimer.schedule(countdownTask, 1000, 1000);
        }
    }

    //停止倒计时
    private void stopCountdown() {
        // Resetting to 60 makes the next updateCountdown call start a new countdown.
        countdownSeconds = 60;
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    private Timer countdownTimer = null;
    private TimerTask countdownTask = null;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        SystemBarUtils.setTransparentStatusBar(this);
    }

    @Override
    protected void initTextWatchers() {
        super.initTextWatchers();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        tv_hint.setOnClickListener(new LoginWebDetailClickListener(this));

        btn_code.setOnClickListener(new LoginSendCodeClickListener(this) );
        btn_code.setClickable(false);

        et_code1.addTextChangedListener(new LoginCode1TextWatcher(this));
        et_code2.addTextChangedListener(new LoginCode2TextWatcher(this));
        et_code3.addTextChangedListener(new LoginCode3TextWatcher(this));
        et_code4.addTextChangedListener(new LoginCode4TextWatcher(this));

        et_phone.addTextChangedListener(new LoginPhoneTextWatcher(this));

        //微信登录
        iv_wechat.setOnClickListener(new WechatLoginClickListener(this));
        //QQ登录
        iv_qq.setOnClickListener(new QqLoginClickListener(this));
        //新浪微博登录
        iv_weibo.setOnClickListener(new LoginSinaClickListener(this));
    }

    @Override
    protected PetContract.PetPresenter createPresenter() {
        return new UserPresenter();
    }



    @Override
    public void showPetData(BaseBean datas) {

    }

    @Override
    public void showPetStatus(BaseBean datas, String msg) {
        // Both dialogs are dismissed first, whatever kind of reply this is.
        if (loadingDialog != null) {
            loadingDialog.doDismiss();
        }
        TipDialog.dismiss();

        // msg "code" marks the send-code reply; every other msg is handled as a login reply.
        if (msg.equals("code")) {
            if (datas == null || datas.getError_code() != 0) {
                showToast(datas == null ? "发送失败！" : datas.getMsg());
            } else {
                ToastUtils.showToast("发送成功！");
            }
        } else {
            // Assumes a login reply is a UserBean; a null datas passes the cast and is handled by
            // the null check below.
            UserBean userBean = (UserBean) datas;
            //登录结果
            if (userBean == null || userBean.getError_code() != 0) {
                showToast(userBean == null ? "登录失败！" : userBean.getMsg());
            } else {
                // Each user field is stored under its own preference key; the sign-in flag comes
                // from isStatus.
                PreferenceUtils.getInstance().putString("name", userBean.getDatas().getName());
                PreferenceUtils.getInstance().putString("gender", userBean.getDatas().getGender());
                PreferenceUtils.getInstance().putString("iconurl", userBean.getDatas().getHeadurl());
                PreferenceUtils.getInstance().putString("usertel", userBean.getDatas().getPhone());
                PreferenceUtils.getInstance().putString("uid", userBean.getDatas().getUid());
                PreferenceUtils.getInstance().putString("user_level", userBean.getDatas().getLevel());
                PreferenceUtils.getInstance().putString("user_total_score", userBean.getDatas().getTotalscore());
                PreferenceUtils.getInstance().putBoolean("user_qiandao", userBean.getDatas().isStatus());

                // saveUserDate runs after the preferences are written, and then the user center
                // replaces this screen.
                DateUtils.saveUserDate();
                Intent intent = new Intent(context,UserCenterActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onError(String info) {
        // Only the loading dialog is closed here; no message is shown and TipDialog is not
        // dismissed.
        if (loadingDialog != null) {
            loadingDialog.doDismiss();
        }
    }

    //登录方法
    void authorizeThirdParty(Platform platform, int thirdParyNum) {
        WaitDialog.show(
                this,
                "正在登录...");
        // The listener receives this activity and thirdParyNum, which it uses to report the
        // third-party result.
        platform.setPlatformActionListener(new ShareLoginListener(LoginActivity.this,thirdParyNum));
        //如果已经授权了，则先移除授权
        platform.removeAccount(true);
        platform.SSOSetting(false); //true表示不使用SSO方式授权
        ShareSDK.setActivity(LoginActivity.this);
        // showUser starts authorisation and fetches the user profile; the outcome arrives at
        // ShareLoginListener.
        platform.showUser(null);
    }

    /**
     * Advances the send-code countdown by one step per call. At 60 it shows "60s", drops to 59 and
     * starts the Timer. Each later call shows the current value and decrements it. Once the value
     * reaches 0, the call shows "0s", then stops the timer and restores the button's text, red
     * background and clickability. Example: the first call shows 60s, and the 61st call shows 0s
     * and re-enables the button.
     */
    final void updateCountdown() {
        btn_code.setText("重新发送验证码 " + countdownSeconds + "s");
        btn_code.setClickable(false);
        btn_code.setBackgroundResource(R.drawable.shape_solid_red2);
        if (countdownSeconds == 60) {
            countdownSeconds--;
            startCountdown();
        } else if (countdownSeconds == 0) {
            stopCountdown();
            btn_code.setClickable(true);
            btn_code.setText("获取验证码");
            btn_code.setBackgroundResource(R.drawable.shape_solid_red);
        } else {
            countdownSeconds--;
        }
    }

    /**
     * Starts at 60, and stopCountdown resets it to 60; updateCountdown reads 60 as the start of a
     * new countdown.
     */
    private int countdownSeconds = 60;
    public Handler handler = new LoginHandler(this);
}
