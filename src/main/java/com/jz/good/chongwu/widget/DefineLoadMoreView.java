/*
 * Footer that SwipeRecyclerView drives through its LoadMoreView callbacks; each callback sets the
 * visibility, the spinner and the text. onWaitToLoadMore stores a listener, and onClick uses it
 * once. The view is built in code: a small spinner and a text, centred in a row.
 */
package com.jz.good.chongwu.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Load-more footer of the SwipeRecyclerView lists: a spinner while loading, a text when the list
 * ends, fails or waits for a tap to load more.
 */
public class DefineLoadMoreView extends LinearLayout implements SwipeRecyclerView.LoadMoreView, View.OnClickListener {

    private final ProgressBar progressBar;
    private final TextView textView;
    private SwipeRecyclerView.LoadMoreListener loadMoreListener;

    public DefineLoadMoreView(Context context) {
        super(context);
        // 12dp converted to pixels with the screen density; it is reused for the text's left gap.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setPadding(padding, padding, padding, padding);

        progressBar = new ProgressBar(context);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        addView(progressBar, new LinearLayout.LayoutParams(size, size));

        textView = new TextView(context);
        textView.setPadding(padding, 0, 0, 0);
        addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Starts invisible rather than gone, so the footer keeps its height in the list.
        setVisibility(INVISIBLE);
        setOnClickListener(this);
    }

    @Override
    public void onLoading() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        // Shows the spinner and the loading text; any stored listener is left as it is.
        textView.setText("正在加载...");
    }

    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        // With more to load the footer stays hidden until the next onLoading.
        if (!hasMore) {
            setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
            // dataEmpty picks between the empty-list text and the end-of-list text; the spinner is
            // hidden in both cases.
            textView.setText(dataEmpty ? "暂时没有数据" : "没有更多数据啦");
        } else {
            setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onWaitToLoadMore(SwipeRecyclerView.LoadMoreListener loadMoreListener) {
        // Stored until a tap; onClick is the only place that clears it.
        this.loadMoreListener = loadMoreListener;
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        textView.setText("点我加载更多");
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        // The error text is shown exactly as given.
        textView.setText(errorMessage);
    }

    /**
     * Only while waiting for a tap does a tap ask for more.
     */
    @Override
    public void onClick(View v) {
        if (loadMoreListener != null) {
            // The listener is cleared before the call, so another tap during the load does
            // nothing. onLoading runs first, so the spinner shows before more items are requested.
            SwipeRecyclerView.LoadMoreListener listener = loadMoreListener;
            loadMoreListener = null;
            onLoading();
            listener.onLoadMore();
        }
    }
}
