/*
 * Receives GridImageAdapter's add-picture callback for ReleaseTextActivity; the callback body
 * performs no action.
 */
package com.jz.good.chongwu.ui.activity;

import com.jz.good.chongwu.ui.adapter.GridImageAdapter;

class ReleaseTextGridListener implements GridImageAdapter.OnAddPicClickListener {
    final ReleaseTextActivity activity;
    ReleaseTextGridListener(ReleaseTextActivity activity) {this.activity = activity;}

    @Override
    public void onAddPicClick() {
    }
}
