/*
 * Defines a parameterless recommendation request whose view receives an untyped Object, so
 * implementers must cast it to the expected shape.
 */
package com.jz.good.chongwu.contract;

import com.jz.good.chongwu.ui.base.BaseContract.BasePresenter;
import com.jz.good.chongwu.ui.base.BaseContract.BaseView;

public interface RecommendContract {
    interface RecommendPresenter extends BasePresenter<RecommendView>{
        void getRecommend();
    }
    interface RecommendView extends BaseView{
        void showRecommend(Object object);
    }
}
