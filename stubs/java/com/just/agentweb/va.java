package com.just.agentweb;

/**
 * Stand-in for the AgentWeb library's load-data runnable (not served): za posts it to the main thread.
 */
class va implements Runnable {
    private final za loader;
    private final String data;
    private final String mimeType;
    private final String encoding;

    va(za loader, String data, String mimeType, String encoding) {
        this.loader = loader;
        this.data = data;
        this.mimeType = mimeType;
        this.encoding = encoding;
    }

    @Override
    public void run() {
        loader.a(data, mimeType, encoding);
    }
}
