package com.jz.good.chongwu;

import com.orhanobut.logger.AndroidLogAdapter;

class AppStartupCallback extends AndroidLogAdapter {

    final App app;

    AppStartupCallback(App app) {
        super();
        this.app = app;
    }

    @Override
    public boolean isLoggable(int i, String str) {
        return false;
    }
}
