package com.jz.good.chongwu.presenter;

import b.g.a.k;

import com.jz.good.chongwu.model.remote.RemoteRepository;
import com.jz.good.chongwu.contract.HomeContract;
import com.jz.good.chongwu.ui.base.BasePresenter;
import com.jz.good.chongwu.utils.RxUtils;

/**
 * Presenter for the home screen. Each request sends its result to the HomeView only while one is
 * attached; otherwise the result is dropped.
 */
public class HomePresenter extends BasePresenter<HomeContract.HomeView> implements HomeContract.HomePresenter {

    private static final String homeTag = "HomePresenter";

    @Override
    public void getCategory(String category) {
        addSubscription(RemoteRepository.getInstance()
                        .getCategory(category)
                        .a(RxUtils::applySchedulers)
                        .a(
                                bean -> {
                                    // The view can be null by the time the result arrives, so this
                                    // check guards the callback.
                                    if (null != view) {
                                        view.showHomeData(bean);
                                    }
                                },
                                throwable -> {
                                    // A failure goes only to k.b. The view gets no call, so a
                                    // failed load leaves it unchanged.
                                    k.b(throwable.getMessage(), new Object[0]);
                                }
                        )
        );
    }

    @Override
    public void getRecommend(String uid, String index, String count, String tag) {
        addSubscription(RemoteRepository.getInstance()
                .getRecommend(uid, index, count, tag)
                .a(RxUtils::applySchedulers)
                .a(
                        bean -> {
                            k.a("pet :   " + new com.google.gson.k().a(bean));
                            if (null != view) {
                                view.showRecommendPet(bean);
                            }
                        },
                        throwable -> {
                            k.b(throwable.getMessage(), new Object[0]);
                        }
                )
        );

    }
}
