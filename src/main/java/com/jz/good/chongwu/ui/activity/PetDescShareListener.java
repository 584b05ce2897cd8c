/*
 * Opens ShareDialogActivity from PetDescActivity.
 */
package com.jz.good.chongwu.ui.activity;

import android.content.Intent;
import android.view.View;

class PetDescShareListener implements View.OnClickListener {

    final PetDescActivity activity;

    PetDescShareListener(PetDescActivity targetActivity) {
        this.activity = targetActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.context, ShareDialogActivity.class);
        // Tag "1" is the only extra the share dialog receives.
        intent.putExtra("tag", "1");

        activity.startActivity(intent);
    }
}
