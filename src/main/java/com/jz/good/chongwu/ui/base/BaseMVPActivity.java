/*
 * Ties a presenter's life to the activity: onViewsBound creates and attaches it, and onDestroy
 * detaches it.
 */
package com.jz.good.chongwu.ui.base;

/**
 * A BaseActivity with a presenter, created and attached before the first hook runs and detached
 * on destroy. A presenter's showError reaches the screen's onError, and from there onMessage.
 */
public abstract class BaseMVPActivity<P extends BaseContract.BasePresenter> extends BaseActivity implements BaseContract.BaseView {
    /**
     * presenter and mPresenter always hold the same object.
     */
    public P presenter;
    public P mPresenter;

    protected abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    void onViewsBound() {
        presenter = mPresenter = createPresenter();
        presenter.attachView(this);
    }

    @Override
    public void showError(String msg) {
        onError(msg);
    }

    public void onError(String msg) {
        onMessage(msg);
    }

    /**
     * Empty by default, so errors are dropped unless a screen overrides onError or onMessage.
     */
    public void onMessage(String msg) {
    }

    @Override
    protected void onDestroy() {
        // Detaching runs before super.onDestroy, so the presenter is released while the bound
        // views still exist.
        presenter.detachView();
        super.onDestroy();
    }
}
