package com.jz.good.chongwu.contract;

import com.jz.good.chongwu.model.bean.BaseBean;
import com.jz.good.chongwu.ui.base.BaseContract.BasePresenter;
import com.jz.good.chongwu.ui.base.BaseContract.BaseView;

public interface VideoContract {
    interface VideoPresenter extends BasePresenter<VideoView> {
        /**
         * page is the last argument here, but the first in most other contracts.
         */
        void getVideoDetail(String id,String keyWord,String userId,String page);
        void updateVideo(String id,String userId,String updateType);
        void removeVideo(String id, String userId,String page);
    }
    interface VideoView extends BaseView{
        void showVideo(BaseBean bean);
        /**
         * Takes the same updateType name that updateVideo accepts, alongside the result.
         */
        void showVideoStatus(BaseBean bean,String updateType);
    }
}
