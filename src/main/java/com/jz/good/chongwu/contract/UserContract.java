/*
 * Declares a user update that sets one named field to a given value for a user id, with a view
 * callback that takes a UserInfo.
 */
package com.jz.good.chongwu.contract;

import com.jz.good.chongwu.model.bean.UserInfo;
import com.jz.good.chongwu.ui.base.BaseContract.BasePresenter;
import com.jz.good.chongwu.ui.base.BaseContract.BaseView;

public interface UserContract {
    interface UserPresenter extends BasePresenter<UserView> {
        void updateUser(String field, String fieldValue, String userId);
    }

    interface UserView extends BaseView {
        void showUserInfo(UserInfo userInfo);
    }
}
