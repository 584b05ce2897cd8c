/*
 * Feedback screen built on the shared MVP activity base. It binds a content field and a submit
 * button, attaches a text watcher and a click listener that are both given this activity, and
 * creates a UserPresenter whose reply arrives at showPetData. The submit button starts
 * unclickable. A reply with a zero error code shows a success toast and closes the screen.
 */
package com.jz.good.chongwu.ui.activity;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.jz.good.chongwu.utils.SystemBarUtils;

import butterknife.BindView;

import com.jz.good.chongwu.R;
import com.jz.good.chongwu.contract.PetContract;
import com.jz.good.chongwu.model.bean.BaseBean;
import com.jz.good.chongwu.presenter.UserPresenter;
import com.jz.good.chongwu.ui.base.BaseMVPActivity;

//意见反馈
public class FeedBackActivity extends BaseMVPActivity<PetContract.PetPresenter> implements PetContract.PetView {
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    private String TAG = FeedBackActivity.class.getSimpleName();


    public void back(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {

    }

    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        SystemBarUtils.setTransparentStatusBar(this);
    }

    /**
     * Built when the activity is constructed, before any views are bound; it only takes effect
     * once initTextWatchers attaches it.
     */
    TextWatcher contentWatcher = new FeedBackTextWatcher(this);

    int maxLength = 500;
    @Override
    protected void initTextWatchers() {
        super.initTextWatchers();
       et_content.addTextChangedListener(contentWatcher);
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        btn_submit.setOnClickListener(new FeedBackSubmitListener(this));

        // The button starts unclickable, so taps do nothing until something sets it clickable
        // again.
        btn_submit.setClickable(false);

    }

    @Override
    protected PetContract.PetPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void showPetData(BaseBean datas) {
        // Only a zero error code counts as success; any other code leaves the screen open with no
        // message.
        if (datas.getError_code() == 0) {
            showToast("提交成功！");
           finish();
        }
    }

    @Override
    public void showPetStatus(BaseBean datas, String msg) {

    }

    @Override
    public void onError(String info) {

    }
}
