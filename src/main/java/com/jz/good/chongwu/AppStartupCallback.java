package com.jz.good.chongwu;

import b.g.a.a_2;

class AppStartupCallback extends a_2 {

    final App app;

    AppStartupCallback(App app) {
        super();
        this.app = app;
    }

    @Override // b.g.a.a_2
    public boolean a(int i, String str) {
        return false;
    }
}
