/*
 * Fetches further recommendation pages for a language from RemoteRepository and forwards each
 * result to showRecommendMore if view is non-null when the reply arrives.
 */
package com.jz.good.chongwu.presenter;

import com.orhanobut.logger.Logger;

import com.jz.good.chongwu.model.remote.RemoteRepository;
import com.jz.good.chongwu.contract.RecommendMoreContract;
import com.jz.good.chongwu.ui.base.BasePresenter;
import com.jz.good.chongwu.utils.RxUtils;

public class RecommendMorePresenter extends BasePresenter<RecommendMoreContract.RecommendMoreView> implements RecommendMoreContract.RecommendMorePresenter {

    private static final String recommendMoreTag = "HomePresenter";


    @Override
    public void getRecommendMore(String lang, String pageNo, String pageSize) {
        addSubscription(RemoteRepository.getInstance()
                .getRecommendMore(lang, pageNo, pageSize)
                .compose(RxUtils::applySchedulers)
                .subscribe(
                        bean -> {
                            if (null != view) {
                                view.showRecommendMore(bean);
                            }
                        },
                        throwable -> {
                            // The view is not told of a failure; only the message, prefixed with
                            // "error:", goes to Logger.e.
                            Logger.e("error:  "+throwable.getMessage());
                        }
                )
        );
    }
}
