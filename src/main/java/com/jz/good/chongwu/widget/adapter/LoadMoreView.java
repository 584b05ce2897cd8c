/*
 * A footer made of one centred TextView inside a FrameLayout. Its text follows one of three status
 * codes. setLoadMoreStatus stores a code and redraws the text. bind, run each time the footer is
 * bound, redraws the text and then calls the listener's onLoadMore, but only while the status is
 * loading. A list therefore asks for more every time the footer comes into view, until the caller
 * switches the status to end or fail.
 */
package com.jz.good.chongwu.widget.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Footer showing the loading, end or fail text. Bound in the loading state, it asks its listener
 * for more.
 */
public class LoadMoreView extends FrameLayout {

    /**
     * Any value other than STATUS_END or STATUS_FAIL shows the loading text, through the default
     * branch of showStatus.
     */
    public static final int STATUS_LOADING = 0;
    public static final int STATUS_END = 1;
    public static final int STATUS_FAIL = 2;

    private final String loading;
    private final String end;
    private final String fail;
    private final TextView textView;
    /**
     * Starts at loading, so a new footer both shows the loading text and asks for more on its
     * first bind.
     */
    private int status = STATUS_LOADING;
    private OnLoadMoreListener listener;

    public LoadMoreView(Context context, String loading, String end, String fail) {
        super(context);
        this.loading = loading;
        this.end = end;
        this.fail = fail;
        // 12 dp turned into pixels and cut down to an int: at density 2.0 this gives 24 px, and at
        // 1.5 it gives 18 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding, padding, padding, padding);
        addView(textView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Sets the text right away, so the footer is never blank before its first bind.
        showStatus();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * Does not call the listener itself; only the next bind in the loading state does.
     */
    public void setLoadMoreStatus(int status) {
        this.status = status;
        showStatus();
    }

    public void bind() {
        showStatus();
        // While the status stays at loading, every bind asks again. End or fail stops the calls
        // until the status goes back to loading. With no listener set, nothing is called.
        if (status == STATUS_LOADING && listener != null) {
            listener.onLoadMore();
        }
    }

    private void showStatus() {
        switch (status) {
            case STATUS_END:
                textView.setText(end);
                break;
            case STATUS_FAIL:
                textView.setText(fail);
                break;
            // Covers STATUS_LOADING and any unknown code.
            default:
                textView.setText(loading);
                break;
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
