/*
 * Fills a CustomDialog's layout with a score captured at construction: on bind it finds tv_score
 * in the dialog view and shows the score with a plus sign, so 5 becomes "+5积分".
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.jz.good.chongwu.R;
import com.kongzue.dialog.v3.CustomDialog;

class UserCenterScoreDialogListener implements CustomDialog.OnBindView {
    final UserCenterActivity userCenterActivity;
    final int score;

    UserCenterScoreDialogListener(UserCenterActivity userCenterActivity, int score) {
        this.userCenterActivity = userCenterActivity;
        this.score = score;
    }

    @Override
    public void onBind(CustomDialog dialog, View v) {
        TextView tvscore = v.findViewById(R.id.tv_score);
        tvscore.setText("+" + score + "积分");
    }
}
