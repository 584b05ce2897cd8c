/*
 * Drives a video view through two requests to RemoteRepository. getVideoDetail asks for a video
 * id's details with paging values. removeVideo sends history ids through the playHistory endpoint.
 * Both replies go to showVideo, so the view handles detail and removal results in one method. Of
 * the three contract methods, only these two start a request.
 */
package com.jz.good.chongwu.presenter;

import com.orhanobut.logger.Logger;

import com.jz.good.chongwu.model.remote.RemoteRepository;
import com.jz.good.chongwu.contract.VideoContract;
import com.jz.good.chongwu.ui.base.BasePresenter;
import com.jz.good.chongwu.utils.RxUtils;

public class VideoDetailPresenter extends BasePresenter<VideoContract.VideoView> implements VideoContract.VideoPresenter {

    private static final String videoTag = "HomePresenter";

    @Override
    public void updateVideo(String id, String userId, String updateType) {

    }

    /**
     * Calls playHistory with an empty pageNo and an empty pageSize, then shows the result through
     * showVideo, the same view method getVideoDetail uses.
     */
    @Override
    public void removeVideo(String uid, String type, String historyIds) {
        // Unlike UserPresenter.playHistory, which passes type back as the status key, this reply
        // reaches showVideo with no key, so the view must recognise it by its content.
        addSubscription(RemoteRepository.getInstance()
                .playHistory(uid,type,historyIds,"","")
                .compose(RxUtils::applySchedulers)
                .subscribe(
                        bean -> {
                            if (null != view) {
                                view.showVideo(bean);
                            }
                        },
                        throwable -> {
                            // Failures in both requests of this class are logged and go to showError.
                            Logger.e("error:  "+throwable.getMessage());
                            if (null != view) {
                                view.showError(throwable.getMessage());
                            }
                        }
                )
        );
    }

    @Override
    public void getVideoDetail(String uid, String videoId, String pageNo, String pageSize) {
        addSubscription(RemoteRepository.getInstance()
                .getVideoDetail(uid,videoId,pageNo,pageSize)
                .compose(RxUtils::applySchedulers)
                .subscribe(
                        bean -> {
                            // Checked when the reply arrives, so a result that comes after view is
                            // null is dropped.
                            if (null != view) {
                                view.showVideo(bean);
                            }
                        },
                        throwable -> {
                            Logger.e("error:  "+throwable.getMessage());
                            if (null != view) {
                                view.showError(throwable.getMessage());
                            }
                        }
                )
        );
    }
}
