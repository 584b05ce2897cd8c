/*
 * Forwards loading commands to a WebView so that every WebView method runs on the main thread.
 * Each public method first checks AgentWebUtils.isUIThread. Off that thread, it posts a lambda
 * through mHandler that calls the same method again, and the repeated call passes the check and
 * reaches the WebView. Calls posted from one thread keep their order, since they share the main
 * looper's queue.
 */
package com.just.agentweb;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

/**
 * Runs every WebView call on the main thread; calls from other threads are posted to it.
 */
public class UrlLoaderImpl implements IUrlLoader {


    private WebView mWebView;
    /**
     * Extra request headers for loadUrl; may stay null until getHttpHeaders creates them.
     */
    private HttpHeaders mHttpHeaders;

    /**
     * Bound to the main looper, so every post here runs on the thread the WebView needs.
     */
    private Handler mHandler = null;


    /**
     * The Handler is bound to the main looper here, so the constructor may run on any thread.
     */
    UrlLoaderImpl(WebView webView, HttpHeaders httpHeaders) {
        this.mWebView = webView;
        if (this.mWebView == null) {
            new NullPointerException("webview cannot be null .");
        }
        this.mHttpHeaders = httpHeaders;
        this.mHandler = new Handler(Looper.getMainLooper());
    }


    /**
     * Posts loadUrl back through the main-thread handler; loadUrl calls this when it runs on
     * another thread.
     */
    private void safeLoadUrl(String url) {
        this.mHandler.post(() -> loadUrl(url));
    }

    private void safeReload() {
        this.mHandler.post(() -> reload());
    }

    /**
     * Creates the headers on first call and returns the same instance afterwards, which is the
     * object later loadUrl calls read.
     */
    @Override
    public HttpHeaders getHttpHeaders() {
        if (this.mHttpHeaders == null) {
            this.mHttpHeaders = HttpHeaders.create();
        }
        return this.mHttpHeaders;
    }

    /**
     * A stop posted from a background thread runs only after loads posted earlier, because it
     * queues behind them.
     */
    @Override
    public void stopLoading() {
        if (!AgentWebUtils.isUIThread()) {
            this.mHandler.post(() -> stopLoading());
            return;
        }
        this.mWebView.stopLoading();
    }

    @Override
    public void loadUrl(String url) {
        if (!AgentWebUtils.isUIThread()) {
            safeLoadUrl(url);
            return;
        }
        // Without headers the plain overload is used; otherwise the headers go along.
        if (this.mHttpHeaders == null || this.mHttpHeaders.isEmptyHeaders()) {
            this.mWebView.loadUrl(url);
        } else {
            this.mWebView.loadUrl(url, this.mHttpHeaders.getHeaders());
        }
    }

    /**
     * Like the other methods, re-enters itself on the main thread rather than calling the WebView
     * directly.
     */
    @Override
    public void reload() {
        if (!AgentWebUtils.isUIThread()) {
            this.mHandler.post(() -> reload());
            return;
        }
        this.mWebView.reload();
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        if (!AgentWebUtils.isUIThread()) {
            this.mHandler.post(() -> loadData(data, mimeType, encoding));
            return;
        }
        this.mWebView.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (!AgentWebUtils.isUIThread()) {
            this.mHandler.post(() -> loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl));
            return;
        }
        this.mWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    /**
     * The lambda captures the postData reference, so the posted call sends whatever the array
     * holds when it runs.
     */
    @Override
    public void postUrl(String url, byte[] postData) {
        if (!AgentWebUtils.isUIThread()) {
            this.mHandler.post(() -> postUrl(url, postData));
            return;
        }
        this.mWebView.postUrl(url, postData);
    }

}
