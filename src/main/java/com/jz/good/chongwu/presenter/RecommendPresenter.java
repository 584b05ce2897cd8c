/*
 * Loads the recommend list, a request that takes no arguments, from RemoteRepository and passes it
 * to showRecommend if view is non-null; a failure is only logged with an "error:" prefix and the
 * view is not told.
 */
package com.jz.good.chongwu.presenter;

import com.orhanobut.logger.Logger;

import com.jz.good.chongwu.model.remote.RemoteRepository;
import com.jz.good.chongwu.contract.RecommendContract;
import com.jz.good.chongwu.ui.base.BasePresenter;
import com.jz.good.chongwu.utils.RxUtils;

public class RecommendPresenter extends BasePresenter<RecommendContract.RecommendView> implements RecommendContract.RecommendPresenter {




    @Override
    public void getRecommend() {
        addSubscription(RemoteRepository.getInstance()
                .getRecommend()
                .compose(RxUtils::applySchedulers)
                .subscribe(
                        data -> {
                            // Checked when the data arrives, so a reply that comes after view is
                            // null is dropped.
                            if (null != view) {
                                view.showRecommend(data);
                            }
                        },
                        throwable -> {
                            Logger.e("error:  "+throwable.getMessage());
                        }
                )
        );
    }
}
