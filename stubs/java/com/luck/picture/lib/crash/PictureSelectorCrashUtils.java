package com.luck.picture.lib.crash;

/**
 * Stand-in for PictureSelector's PictureSelectorCrashUtils (not in the served build): init makes
 * the listener the default uncaught exception handler of the process.
 */
public class PictureSelectorCrashUtils {

    public interface CrashAppListener {
        void onFinishApp(Thread t, Throwable ex);
    }

    public static void init(final CrashAppListener listener) {
        Thread.setDefaultUncaughtExceptionHandler(listener::onFinishApp);
    }
}
