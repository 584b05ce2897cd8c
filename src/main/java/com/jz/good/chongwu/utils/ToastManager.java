/*
 * Holds a shared static Toast slot, plus the application context to create it with.
 */
package com.jz.good.chongwu.utils;

import android.content.Context;
import android.widget.Toast;

import com.jz.good.chongwu.App;

/**
 * Holds the one Toast that ToastRunnable reuses.
 */
public class ToastManager {

    /**
     * Package-private, so classes in this package can read and replace it.
     */
    static Toast toast;

    static Context getContext() {
        return App.getContext();
    }
}
