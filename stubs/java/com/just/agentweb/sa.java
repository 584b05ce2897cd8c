package com.just.agentweb;

/**
 * Stand-in for the AgentWeb library's load-url runnable (not served): za posts it to the main thread.
 */
class sa implements Runnable {
    private final za loader;
    private final String url;

    sa(za loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    @Override
    public void run() {
        loader.loadUrl(url);
    }
}
