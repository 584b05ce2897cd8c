/*
 * Click handler for the favourite control on PetDescActivity. Without a user id it only shows a
 * login prompt. Otherwise it shows a wait dialog and asks the presenter to change the favourite
 * state of the current article.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;

import com.jz.good.chongwu.utils.StringUtils;
import com.jz.good.chongwu.utils.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;

class PetDescFavoriteListener implements View.OnClickListener {

    final PetDescActivity activity;

    PetDescFavoriteListener(PetDescActivity targetActivity) {
        this.activity = targetActivity;
    }

    @Override
    public void onClick(View view) {

        if (StringUtils.isEmpty(activity.userId)) {
            ToastUtils.showToast("请您登录后再点击收藏！");
        } else {
            WaitDialog.show(
                    activity,
                    "请稍候...");
            // isFavorite picks the action code: "2" when the article is already a favourite, "1"
            // when it is not.
            if (activity.isFavorite) {
                activity.presenter.userLove(activity.userId, activity.petItem.getArticleid(), activity.category, "2");
            } else {
                activity.presenter.userLove(activity.userId, activity.petItem.getArticleid(), activity.category, "1");
            }
        }
    }
}
