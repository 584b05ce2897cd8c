package com.just.agentweb;

import android.os.Looper;

/**
 * Stand-in for the AgentWeb library's utils (not served): only the main-thread check.
 */
public class AgentWebUtils {

    public static boolean isUIThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
