package com.just.agentweb;

/**
 * Stand-in for the AgentWeb library's post-url runnable (not served): za posts it to the main thread.
 */
class ya implements Runnable {
    private final za loader;
    private final String url;
    private final byte[] postData;

    ya(za loader, String url, byte[] postData) {
        this.loader = loader;
        this.url = url;
        this.postData = postData;
    }

    @Override
    public void run() {
        loader.a(url, postData);
    }
}
