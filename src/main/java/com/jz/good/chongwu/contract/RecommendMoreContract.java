/*
 * Declares a paged follow-up recommendation request and the view callback that receives its result
 * as a BaseBean, whose error_code and msg are available to the view.
 */
package com.jz.good.chongwu.contract;

import com.jz.good.chongwu.model.bean.BaseBean;
import com.jz.good.chongwu.ui.base.BaseContract.BasePresenter;
import com.jz.good.chongwu.ui.base.BaseContract.BaseView;

public interface RecommendMoreContract {
    interface RecommendMorePresenter extends BasePresenter<RecommendMoreView>{
        /**
         * lang comes first; pageNo and pageSize are strings.
         */
        void getRecommendMore(String lang, String pageNo, String pageSize);
    }
    interface RecommendMoreView extends BaseView{
        void showRecommendMore(BaseBean bean);
    }
}
