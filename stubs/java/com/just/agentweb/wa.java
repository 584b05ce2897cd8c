package com.just.agentweb;

/**
 * Stand-in for the AgentWeb library's stop-loading runnable (not served): za posts it to the main thread.
 */
class wa implements Runnable {
    private final za loader;

    wa(za loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.c();
    }
}
