/*
 * Screen that shows a help page in an AgentWeb view placed inside ly_detail_web, with a back
 * button that closes it through WebDetailCloseListener. initData takes a url from the saved state
 * or the launching intent, loadData builds the AgentWeb and opens the bundled page, and key
 * presses go to AgentWeb first.
 */
package com.jz.good.chongwu.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.jz.good.chongwu.utils.SystemBarUtils;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.jz.good.chongwu.R;
import com.jz.good.chongwu.ui.base.BaseActivity;

/**
 * 加载本地帮助页面
 */
public class WebDetailActivity extends BaseActivity {

    private static final String TAG = "WebDetailActivity";
    private AgentWeb agentWeb;

    @BindView(R.id.ly_detail_web)
    LinearLayout ly_detail_web;

    private String url;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_detai_web;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // After recreation the url comes from the saved bundle, defaulting to an empty string; on
        // first start it comes from the intent's "url" extra, which may be null.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url", "");
        } else {
            url = getIntent().getStringExtra("url");
        }
    }


    @BindView(R.id.iv_back)
    ImageView iv_back;


    @Override
    protected void setListeners() {
        super.setListeners();
        iv_back.setOnClickListener(new WebDetailCloseListener(this));
    }

    @Override
    protected void initView() {
        super.initView();
        SystemBarUtils.setTransparentStatusBar(this);
    }

    @Override
    protected void loadData() {
        // The page loaded is always the bundled asset user_help.html.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(ly_detail_web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go("file:///android_asset/user_help.html")
        ;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onKeyDown needs loadData to have created agentWeb; a key that AgentWeb consumes returns
        // true and skips the default Activity handling.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


}
