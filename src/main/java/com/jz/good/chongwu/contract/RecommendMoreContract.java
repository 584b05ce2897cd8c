package com.jz.good.chongwu.contract;

import com.jz.good.chongwu.model.bean.BaseBean;
import com.jz.good.chongwu.ui.base.BaseContract.BasePresenter;
import com.jz.good.chongwu.ui.base.BaseContract.BaseView;

public interface RecommendMoreContract {
    interface RecommendMorePresenter extends BasePresenter<RecommendMoreView>{
        /**
         * page and pageSize are strings; keyWord narrows the results.
         */
        void getRecommendMore(String page, String pageSize, String keyWord);
    }
    interface RecommendMoreView extends BaseView{
        void showRecommendMore(BaseBean bean);
    }
}
