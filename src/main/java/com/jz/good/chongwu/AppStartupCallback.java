package com.jz.good.chongwu;

import com.orhanobut.logger.AndroidLogAdapter;

class AppStartupCallback extends AndroidLogAdapter {

    final App app;

    AppStartupCallback(App app) {
        super();
        this.app = app;
    }

    @Override // com.orhanobut.logger.AndroidLogAdapter
    public boolean isLoggable(int i, String str) {
        return false;
    }
}
