package com.jz.good.chongwu.widget.adapter;

import android.view.View;

/**
 * Click listener that PetDescAdapter sets on the description video player; its handler is empty.
 */
class DescClickListener implements View.OnClickListener {
    final PetDescAdapter adapter;

    DescClickListener(PetDescAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
    }
}
