package com.jz.good.chongwu.contract;

import com.jz.good.chongwu.model.bean.BaseBean;
import com.jz.good.chongwu.model.bean.ResultBean;
import com.jz.good.chongwu.net.ProgressSubscriber;
import com.jz.good.chongwu.ui.base.BaseContract.BasePresenter;
import com.jz.good.chongwu.ui.base.BaseContract.BaseView;

/**
 * One presenter shared by pet detail, likes, publishing, history, feedback, sign-in and account
 * actions.
 */
public interface PetContract {
    interface PetPresenter extends BasePresenter<PetView> {
        void getPetDetail(String id, String page, String keyWord);
        void getLoveInfo(String userId, String page, String type, String keyWord);
        void fabu(String title,String content,String varieties,String video,String photo,String userId);
        /**
         * Unlike the other calls, results come back through the given listener instead of the
         * view.
         */
        void submitPetRequest(int type, boolean action, String species, String parameters, ProgressSubscriber<ResultBean> listener);
        void userLove(String page, String petOrVideo, String id, String userId);
        void playHistory(String page, String id, String type, String keyWord, String userId);
        void feedBack(String customerInfo,String userId);
        void qiandao(String sign, String userId);

        void findPassword(String phone, String myInvitecode, String pwd);//查找密码

        void login(String phone, String openid, String parameters, String mobile,String nickName,String exinf,String sex,String headImage);
    }

    interface PetView extends BaseView {
        void showPetData(BaseBean bean);
        /**
         * utype travels with the bean so one callback can serve several status updates.
         */
        void showPetStatus(BaseBean bean ,String utype);
    }
}
