/*
 * Declares the presenter/view pair: a presenter is attached to one view and later detached, and
 * the view only has to be able to show error text.
 */
package com.jz.good.chongwu.ui.base;

/**
 * The MVP pair every screen and presenter is built on.
 */
public interface BaseContract {
    interface BasePresenter<V extends BaseView> {
        void attachView(V view);

        void detachView();
    }

    interface BaseView {
        /**
         * Presenters report failures here; activities take them in onError / onMessage.
         */
        void showError(String msg);
    }
}
