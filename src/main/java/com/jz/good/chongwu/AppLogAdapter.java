/*
 * An AndroidLogAdapter that rejects every priority and tag, so any message it receives is never
 * printed.
 */
package com.jz.good.chongwu;

import com.orhanobut.logger.AndroidLogAdapter;

/**
 * Log adapter of the app: isLoggable answers false, so Logger prints nothing.
 */
class AppLogAdapter extends AndroidLogAdapter {

    final App app;

    AppLogAdapter(App app) {
        super();
        this.app = app;
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return false;
    }
}
