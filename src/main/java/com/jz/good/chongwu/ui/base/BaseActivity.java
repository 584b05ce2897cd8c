/*
 * Base for the app's screens. onCreate sets the layout from getLayoutId, binds the views with
 * ButterKnife, and then calls a fixed series of hooks that are empty by default. Several steps
 * exist under more than one name: both initData overloads run, all three view hooks run, and the
 * four listener hooks run one after another, so a screen may override any of them. The ButterKnife
 * binding is released in onDestroy.
 */
package com.jz.good.chongwu.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout, binds the views and runs the screen's hooks in a fixed order: status bar,
 * toolbar, intent and arguments, data, views, watchers, listeners, then loadData.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Both context and mContext refer to this activity and are set before any hook runs.
     */
    public Context context;
    public Context mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding follows setContentView, so the bound view fields exist before any hook reads
        // them.
        unbinder = ButterKnife.bind(this);
        context = mContext = this;
        // BaseMVPActivity creates its presenter at this point, so every hook from initStatusBar on
        // can use it.
        onViewsBound();
        initStatusBar();
        // Both toolbar hooks receive null, so a screen that uses them must look up its own
        // Toolbar.
        initToolbar(null);
        setupToolbar(null);
        readIntentData(savedInstanceState);
        initArguments(savedInstanceState);
        initData(savedInstanceState);
        initData();
        initView(savedInstanceState);
        initView();
        initViews();
        initTextWatchers();
        initListener();
        initListeners();
        setListeners();
        addListeners();
        // Runs last, after every view and listener hook.
        loadData();
    }

    /**
     * Runs right after binding, before the hooks; BaseMVPActivity attaches its presenter here.
     */
    void onViewsBound() {
    }

    protected abstract int getLayoutId();

    protected void initStatusBar() {
    }

    protected void initToolbar(Toolbar toolbar) {
    }

    protected void setupToolbar(Toolbar toolbar) {
    }

    protected void readIntentData(Bundle bundle) {
    }

    protected void initArguments(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initTextWatchers() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void setListeners() {
    }

    protected void addListeners() {
    }

    protected void loadData() {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the page with a plain Intent that carries no extras or flags.
     */
    public void openPage(Class<?> page) {
        startActivity(new Intent(this, page));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null only if onCreate stopped before ButterKnife.bind returned.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
