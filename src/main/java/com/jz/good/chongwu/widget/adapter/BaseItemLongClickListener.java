/*
 * Forwards a long press on a BaseRecyclerAdapter row to its long-click listener with the row's
 * adapter position, and reports whether it handled the press.
 */
package com.jz.good.chongwu.widget.adapter;

import android.view.View;

//定义一个View.OnLongClickListener
class BaseItemLongClickListener implements View.OnLongClickListener {
    final BaseRecyclerAdapter adapter;

    BaseItemLongClickListener(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        if (adapter.onItemLongClickListener != null && view != null && adapter.recyclerView != null) {
            int position = adapter.recyclerView.getChildAdapterPosition(view);//获取position
            adapter.onItemLongClickListener.onItemLongClick(adapter.recyclerView, view, position);
            // The press counts as consumed only when a listener received it, so no click follows.
            return true;
        }
        // Returning false lets the view treat the press as not handled.
        return false;
    }
}
