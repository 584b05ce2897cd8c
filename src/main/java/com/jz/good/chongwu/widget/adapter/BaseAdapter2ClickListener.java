/*
 * Forwards a tap on a row of a BaseRecyclerAdapter2 to its item-click listener with the row's
 * adapter position. It does nothing while the listener, the view or the RecyclerView is null.
 */
package com.jz.good.chongwu.widget.adapter;

import android.view.View;

class BaseAdapter2ClickListener implements View.OnClickListener {
    final BaseRecyclerAdapter2 adapter;

    BaseAdapter2ClickListener(BaseRecyclerAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.onItemClickListener != null && view != null && adapter.recyclerView != null) {
            // This can be RecyclerView.NO_POSITION, and that value is passed on unchanged.
            int position = adapter.recyclerView.getChildAdapterPosition(view);//获取position
            adapter.onItemClickListener.onItemClick(adapter.recyclerView, view, position);
        }
    }
}
