/*
 * Pairs a pet presenter with a view that receives results as a BaseBean. The presenter takes
 * requests for detail, love lists, fabu, uploads, userLove, history, feedback, qiandao, password
 * recovery and login, all passing ids and paging values as strings.
 */
package com.jz.good.chongwu.contract;

import com.jz.good.chongwu.model.bean.BaseBean;
import com.jz.good.chongwu.model.bean.ResultBean;
import com.jz.good.chongwu.net.ProgressSubscriber;
import com.jz.good.chongwu.ui.base.BaseContract.BasePresenter;
import com.jz.good.chongwu.ui.base.BaseContract.BaseView;

public interface PetContract {
    interface PetPresenter extends BasePresenter<PetView> {
        void getPetDetail(String uid, String articleId, String category);
        void getLoveInfo(String uid, String category, String pageNo, String pageSize);
        void fabu(String uid,String title,String content,String textColor,String images,String videos);
        /**
         * Takes its own ProgressSubscriber typed on ResultBean, whose onProgress, onResult and
         * onFailure hooks give the caller a channel besides PetView.
         */
        void submitPetRequest(int index, boolean hasVideo, String uid, String filePath, ProgressSubscriber<ResultBean> listener);
        void userLove(String uid, String detailId, String category, String type);
        void playHistory(String uid, String type, String historyIds, String pageNo, String pageSize);
        void feedBack(String userId,String content);
        void qiandao(String userId, String type);

        void findPassword(String phone, String password, String verifyCode);//查找密码

        void login(String phone, String regType, String verifyCode, String openid,String accessToken,String userName,String gender,String headUrl);
    }

    interface PetView extends BaseView {
        void showPetData(BaseBean bean);
        /**
         * Unlike showPetData, also passes a utype string with the bean.
         */
        void showPetStatus(BaseBean bean ,String utype);
    }
}
