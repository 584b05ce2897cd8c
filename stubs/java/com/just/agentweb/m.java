package com.just.agentweb;

import android.os.Looper;

/**
 * Stand-in for the AgentWeb library's thread helper (not served): c() tells whether the caller is
 * on the main thread.
 */
public class m {

    public static boolean c() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
