/*
 * Loads home-screen data from RemoteRepository in one of two ways: a fetch by category, or a paged
 * recommend fetch for a user. Both return their result to the view's showHomeData. Each request
 * passes through RxUtils.applySchedulers and is registered with addSubscription from
 * BasePresenter. A result reaches the view only if view is non-null when it arrives. The two paths
 * handle failure differently: getRecommend also calls showError, while getCategory only logs.
 */
package com.jz.good.chongwu.presenter;

import com.orhanobut.logger.Logger;

import com.jz.good.chongwu.model.remote.RemoteRepository;
import com.jz.good.chongwu.contract.HomeContract;
import com.jz.good.chongwu.ui.base.BasePresenter;
import com.jz.good.chongwu.utils.RxUtils;

public class HomePresenter extends BasePresenter<HomeContract.HomeView> implements HomeContract.HomePresenter {

    private static final String homeTag = "HomePresenter";

    @Override
    public void getCategory(String category) {
        addSubscription(RemoteRepository.getInstance()
                        .getCategory(category)
                        .compose(RxUtils::applySchedulers)
                        .subscribe(
                                bean -> {
                                    // The view check runs inside the callback, when the result
                                    // arrives, not when the request is started.
                                    if (null != view) {
                                        view.showHomeData(bean);
                                    }
                                },
                                throwable -> {
                                    // A failure goes only to Logger.e. The view gets no call, so a
                                    // failed load leaves it unchanged.
                                    Logger.e(throwable.getMessage());
                                }
                        )
        );
    }

    @Override
    public void getRecommend(String uid, String category, String pageNo, String pageSize) {
        addSubscription(RemoteRepository.getInstance()
                .getRecommend(uid, category, pageNo, pageSize)
                .compose(RxUtils::applySchedulers)
                .subscribe(
                        bean -> {
                            // A new Gson instance serializes the whole result just for this debug
                            // line.
                            Logger.d("pet :   " + new com.google.gson.Gson().toJson(bean));
                            if (null != view) {
                                view.showHomeData(bean);
                            }
                        },
                        throwable -> {
                            Logger.e(throwable.getMessage());
                            if (null != view) {
                                view.showError(throwable.getMessage());
                            }
                        }
                )
        );

    }
}
