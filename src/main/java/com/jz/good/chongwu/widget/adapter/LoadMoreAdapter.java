/*
 * Supplies the footer row for WholeAdapter's load-more feature. One LoadMoreView is built up front
 * from the config's loading, end and fail settings and handed out on every footer request. Status
 * and listener changes therefore reach whichever footer is on screen.
 */
package com.jz.good.chongwu.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LoadMoreAdapter implements WholeAdapter.FooterCreator {

    private LoadMoreView loadMoreView;

    public LoadMoreAdapter(Context context, WholeAdapter.LoadMoreConfig config) {
        loadMoreView = new LoadMoreView(context, config.loading, config.end, config.fail);
        // Full width, own height, so the footer spans the list.
        loadMoreView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // Returns the one shared instance instead of inflating a new view.
        return loadMoreView;
    }

    @Override
    public void onBindView(View view) {
        LoadMoreView lmv = (LoadMoreView) view;
        lmv.bind();
    }

    public void setOnLoadMoreListener(LoadMoreView.OnLoadMoreListener listener) {
        loadMoreView.setOnLoadMoreListener(listener);
    }

    public void setLoadStatus(int status) {
        loadMoreView.setLoadMoreStatus(status);
    }
}
