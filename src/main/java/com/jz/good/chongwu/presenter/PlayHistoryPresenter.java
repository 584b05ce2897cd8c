/*
 * Binds a UserContract.UserView through BasePresenter and implements UserContract.UserPresenter;
 * unlike the other presenters here, it registers no subscription and never calls the view.
 */
package com.jz.good.chongwu.presenter;

import com.jz.good.chongwu.contract.UserContract;
import com.jz.good.chongwu.ui.base.BasePresenter;

public class PlayHistoryPresenter extends BasePresenter<UserContract.UserView> implements UserContract.UserPresenter {

    private static final String playHistoryTag = "PlayHistoryPresenter";

    @Override
    public void updateUser(String field, String fieldValue, String userId) {

    }
}
