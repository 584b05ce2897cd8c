/*
 * Declares video requests for a paged detail list, an update and a removal by historyIds, plus
 * view callbacks that take the returned BaseBean.
 */
package com.jz.good.chongwu.contract;

import com.jz.good.chongwu.model.bean.BaseBean;
import com.jz.good.chongwu.ui.base.BaseContract.BasePresenter;
import com.jz.good.chongwu.ui.base.BaseContract.BaseView;

public interface VideoContract {
    interface VideoPresenter extends BasePresenter<VideoView> {
        /**
         * The ids come first, then pageNo and pageSize as strings.
         */
        void getVideoDetail(String uid,String videoId,String pageNo,String pageSize);
        void updateVideo(String id,String userId,String updateType);
        void removeVideo(String uid, String type,String historyIds);
    }
    interface VideoView extends BaseView{
        void showVideo(BaseBean bean);
        /**
         * Also takes an updateType string, the same name as the parameter of updateVideo.
         */
        void showVideoStatus(BaseBean bean,String updateType);
    }
}
