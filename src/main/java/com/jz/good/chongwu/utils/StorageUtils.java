/*
 * Gives the app's internal cache directory path, looked up through the context that App keeps.
 */
package com.jz.good.chongwu.utils;

import android.content.Context;

import com.jz.good.chongwu.App;

public class StorageUtils {

    /**
     * The app's cache dir path. Before App.onCreate has run there is no context yet, and "" is
     * returned.
     */
    public static String getCacheDir() {
        Context context = App.getContext();
        if (context == null) {
            return "";
        }
        // Context.getCacheDir is the app's private cache directory, and no storage permission is
        // needed for it.
        return context.getCacheDir().getPath();
    }
}
