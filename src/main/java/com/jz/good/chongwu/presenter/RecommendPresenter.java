package com.jz.good.chongwu.presenter;

import b.g.a.k;

import com.jz.good.chongwu.model.remote.RemoteRepository;
import com.jz.good.chongwu.contract.RecommendContract;
import com.jz.good.chongwu.ui.base.BasePresenter;
import com.jz.good.chongwu.utils.RxUtils;

/**
 * getRecommend takes no arguments and sends its data to the view when one is attached. Errors
 * never reach the view.
 */
public class RecommendPresenter extends BasePresenter<RecommendContract.RecommendView> implements RecommendContract.RecommendPresenter {




    @Override
    public void getRecommend() {
        addSubscription(RemoteRepository.getInstance()
                .getRecommend()
                .a(RxUtils::applySchedulers)
                .a(
                        data -> {
                            if (null != view) {
                                view.showRecommend(data);
                            }
                        },
                        throwable -> {
                            k.b("error:  "+throwable.getMessage(), new Object[0]);
                        }
                )
        );
    }
}
