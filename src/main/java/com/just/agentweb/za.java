package com.just.agentweb;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

/**
 * Runs every WebView call on the main thread; calls from other threads are posted to it.
 */
public class za implements X {


    private WebView b;
    private U c;

    private Handler a = null;


    /**
     * The Handler is bound to the main looper here, so the constructor may run on any thread.
     */
    za(WebView webView, U config) {
        this.b = webView;
        if (this.b == null) {
            new NullPointerException("webview cannot be null .");
        }
        this.c = config;
        this.a = new Handler(Looper.getMainLooper());
    }


    private void a(String url) {
        this.a.post(new sa(this, url));
    }

    private void d() {
        this.a.post(new ta(this));
    }

    @Override
    public U b() {
        if (this.c == null) {
            this.c = U.a();
        }
        return this.c;
    }

    @Override
    public void c() {
        if (!m.c()) {
            this.a.post(new wa(this));
            return;
        }
        this.b.stopLoading();
    }

    @Override
    public void loadUrl(String url) {
        if (!m.c()) {
            a(url);
            return;
        }
        // A null config or c.c() true uses the plain overload; otherwise c.b() goes along as extra
        // headers.
        if (this.c == null || this.c.c()) {
            this.b.loadUrl(url);
        } else {
            this.b.loadUrl(url, this.c.b());
        }
    }

    @Override
    public void a() {
        if (!m.c()) {
            this.a.post(new ua(this));
            return;
        }
        this.b.reload();
    }

    @Override
    public void a(String data, String mimeType, String encoding) {
        if (!m.c()) {
            this.a.post(new va(this, data, mimeType, encoding));
            return;
        }
        this.b.loadData(data, mimeType, encoding);
    }

    @Override
    public void a(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (!m.c()) {
            this.a.post(new xa(this, baseUrl, data, mimeType, encoding, historyUrl));
            return;
        }
        this.b.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void a(String url, byte[] postData) {
        if (!m.c()) {
            this.a.post(new ya(this, url, postData));
            return;
        }
        this.b.postUrl(url, postData);
    }

}
