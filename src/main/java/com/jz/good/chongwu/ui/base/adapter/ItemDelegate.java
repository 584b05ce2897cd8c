/*
 * Contract for one row type: createView makes the view, bindViews finds its children, bindData
 * fills them.
 */
package com.jz.good.chongwu.ui.base.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface ItemDelegate<T> {

    /**
     * 创建view
     */
    View createView(ViewGroup parent);

    /**
     * 绑定view
     */
    void bindViews();

    /**
     * 绑定数据
     */
    void bindData(T item, int position);

    void onClick();
}
