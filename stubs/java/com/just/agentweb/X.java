package com.just.agentweb;

/**
 * Stand-in for the AgentWeb library's url loader interface (not served), as za implements it:
 * a() reloads, c() stops loading, b() gives the header config.
 */
public interface X {

    void loadUrl(String url);

    void a();

    void a(String data, String mimeType, String encoding);

    void c();

    void a(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void a(String url, byte[] postData);

    U b();
}
