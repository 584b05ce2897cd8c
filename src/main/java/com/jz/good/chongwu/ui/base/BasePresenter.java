/*
 * Keeps the view between attachView and detachView and collects request disposables through
 * addSubscription. detachView clears the view and disposes every added request, so no result is
 * delivered after the view is gone.
 */
package com.jz.good.chongwu.ui.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the attached view and the running requests; detaching drops both.
 */
public class BasePresenter<V extends BaseContract.BaseView> implements BaseContract.BasePresenter<V> {
    protected V view;
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        // clear rather than dispose, so the same composite accepts new subscriptions after a later
        // attachView.
        compositeDisposable.clear();
    }

    protected void addSubscription(Disposable disposable) {
        compositeDisposable.add(disposable);
    }
}
