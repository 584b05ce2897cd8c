/*
 * Opens WebDetailActivity from the login screen with a plain intent that carries no extras, built
 * from the activity's stored context.
 */
package com.jz.good.chongwu.ui.activity;

import android.content.Intent;
import android.view.View;

class LoginWebDetailClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginWebDetailClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.context, WebDetailActivity.class);
        activity.startActivity(intent);
    }
}
