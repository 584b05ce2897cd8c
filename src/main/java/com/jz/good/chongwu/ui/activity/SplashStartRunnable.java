/*
 * Runnable that moves the splash screen on by calling the splash activity's goToMain when run.
 */
package com.jz.good.chongwu.ui.activity;

class SplashStartRunnable implements Runnable {
    final SplashActivity splashActivity;

    SplashStartRunnable(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        splashActivity.goToMain();
    }
}
