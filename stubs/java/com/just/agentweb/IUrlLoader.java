package com.just.agentweb;

/**
 * Stand-in for the AgentWeb library's url loader interface (not served), as UrlLoaderImpl
 * implements it.
 */
public interface IUrlLoader {

    void loadUrl(String url);

    void reload();

    void loadData(String data, String mimeType, String encoding);

    void stopLoading();

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void postUrl(String url, byte[] postData);

    HttpHeaders getHttpHeaders();
}
