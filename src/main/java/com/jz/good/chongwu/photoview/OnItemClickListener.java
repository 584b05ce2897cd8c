/*
 * Callback for a click on a RecyclerView item, given its holder, position and view.
 */
package com.jz.good.chongwu.photoview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListener {

    void onItemClick(RecyclerView.ViewHolder holder, int position, View v);
}
