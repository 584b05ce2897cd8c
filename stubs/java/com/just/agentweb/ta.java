package com.just.agentweb;

/**
 * Stand-in for the AgentWeb library's reload runnable (not served): za posts it to the main thread.
 */
class ta implements Runnable {
    private final za loader;

    ta(za loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.a();
    }
}
