/*
 * Opens PetDescActivity for one PetAdapter item using the adapter's context. The item and position
 * are fixed when convert creates the listener.
 */
package com.jz.good.chongwu.widget.adapter;

import android.content.Intent;
import android.view.View;

import com.jz.good.chongwu.model.bean.beanitem.PetItem;
import com.jz.good.chongwu.ui.activity.PetDescActivity;

import com.orhanobut.logger.Logger;

class PetItemClickListener implements View.OnClickListener {
    final PetAdapter adapter;
    final int position;
    final PetItem item;

    PetItemClickListener(PetAdapter adapter, int position, PetItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // This logs the bind-time position, which can be stale once the list changes.
        Logger.d("onItemClick" + position);
        Intent intent = new Intent(adapter.context, PetDescActivity.class);
        intent.putExtra("petItem", item);
        // Category "1" identifies PetAdapter; the other lists send "2", "3" and "4".
        intent.putExtra("category", "1");
        adapter.context.startActivity(intent);
    }
}
