/*
 * Declares the home screen contract: a presenter that takes a category type or paged
 * recommendation arguments, and a view that receives each result as a BaseBean.
 */
package com.jz.good.chongwu.contract;

import com.jz.good.chongwu.model.bean.BaseBean;
import com.jz.good.chongwu.ui.base.BaseContract.BasePresenter;
import com.jz.good.chongwu.ui.base.BaseContract.BaseView;

public interface HomeContract {
    interface HomePresenter extends BasePresenter<HomeView> {
        void getCategory(String type);
        void getRecommend(String uid, String category, String pageNo, String pageSize);
    }

    interface HomeView extends BaseView {
        void showHomeData(BaseBean bean);
    }

}
