package com.just.agentweb;

/**
 * Stand-in for the AgentWeb library's load-data-with-base-url runnable (not served): za posts it to the main thread.
 */
class xa implements Runnable {
    private final za loader;
    private final String baseUrl;
    private final String data;
    private final String mimeType;
    private final String encoding;
    private final String historyUrl;

    xa(za loader, String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        this.loader = loader;
        this.baseUrl = baseUrl;
        this.data = data;
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.historyUrl = historyUrl;
    }

    @Override
    public void run() {
        loader.a(baseUrl, data, mimeType, encoding, historyUrl);
    }
}
