package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for the AgentWeb library's AgentWeb (not served): builds a WebView into the given
 * parent, with an optional progress line on top, and loads urls through UrlLoaderImpl.
 */
public final class AgentWeb {
    private final Activity mActivity;
    private final ViewGroup mParent;
    private final ViewGroup.LayoutParams mLayoutParams;
    private final boolean mUseDefaultIndicator;
    private WebView mWebView;
    IUrlLoader mUrlLoader;

    private AgentWeb(CommonBuilder builder) {
        this.mActivity = builder.mActivity;
        this.mParent = builder.mParent;
        this.mLayoutParams = builder.mLayoutParams;
        this.mUseDefaultIndicator = builder.mUseDefaultIndicator;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /**
     * Creates the WebView, places it in the parent and makes its url loader.
     */
    void ready() {
        mWebView = new WebView(mActivity);
        // Only JavaScript is enabled here; the AgentWeb library applies a fuller default settings
        // set, including DOM storage and caching, to its WebView.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient, so tel:, mailto: or intent: links are not passed to other apps,
        // unlike AgentWeb's default client, which hands them off.
        mWebView.setWebViewClient(new WebViewClient());
        if (mUseDefaultIndicator) {
            final ProgressBar progressBar = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
            int height = (int) (3 * mActivity.getResources().getDisplayMetrics().density + 0.5f);
            mWebView.addView(progressBar, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            });
        }
        mParent.addView(mWebView, mLayoutParams);
        mUrlLoader = new UrlLoaderImpl(mWebView, HttpHeaders.create());
    }

    /**
     * The back key goes back in the page history first; true when the WebView took it.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return back();
        }
        return false;
    }

    public boolean back() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public static final class AgentBuilder {
        private final Activity mActivity;

        AgentBuilder(Activity activity) {
            this.mActivity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(new CommonBuilder(mActivity, parent, layoutParams));
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder mBuilder;

        IndicatorBuilder(CommonBuilder builder) {
            this.mBuilder = builder;
        }

        public CommonBuilder useDefaultIndicator() {
            mBuilder.mUseDefaultIndicator = true;
            return mBuilder;
        }
    }

    public static final class CommonBuilder {
        final Activity mActivity;
        final ViewGroup mParent;
        final ViewGroup.LayoutParams mLayoutParams;
        boolean mUseDefaultIndicator;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.mActivity = activity;
            this.mParent = parent;
            this.mLayoutParams = layoutParams;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
