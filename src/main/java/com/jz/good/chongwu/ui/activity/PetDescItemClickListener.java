/*
 * Item click handler for the pet detail list that only shows a short toast with the clicked
 * position. The position counts from zero, so the first item reads 第0个.
 */
package com.jz.good.chongwu.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.yanzhenjie.recyclerview.OnItemClickListener;

class PetDescItemClickListener implements OnItemClickListener {
    final PetDescActivity petDescActivity;

    PetDescItemClickListener(PetDescActivity petDescActivity) {
        this.petDescActivity = petDescActivity;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        Toast.makeText(petDescActivity.context, "第" + position + "个", Toast.LENGTH_SHORT).show();
    }
}
