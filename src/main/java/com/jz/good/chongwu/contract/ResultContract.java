/*
 * Declares two calls that take the same four strings in the same order, and a view callback that
 * receives a ResultBean.
 */
package com.jz.good.chongwu.contract;

import com.jz.good.chongwu.model.bean.ResultBean;
import com.jz.good.chongwu.ui.base.BaseContract.BasePresenter;
import com.jz.good.chongwu.ui.base.BaseContract.BaseView;

public interface ResultContract {
    interface ResultPresenter extends BasePresenter<ResultView> {
        void submitResult(String parameters, String content, String resultStatus, String userId);
        /**
         * Same arguments and order as submitResult; only the method differs.
         */
        void uploadDraft(String parameters, String content, String resultStatus, String userId);

    }

    interface ResultView extends BaseView {
        void showResult(ResultBean resultBean);
    }
}
