package com.shuyu.gsyvideoplayer.player;

/**
 * Stand-in for GSYVideoPlayer's PlayerFactory (not served): keeps the chosen play manager class,
 * process-wide.
 */
public class PlayerFactory {
    private static Class<?> sPlayManager;

    public static void setPlayManager(Class<?> playManager) {
        // The class is only stored and never read, so it has no effect here, whereas
        // GSYVideoPlayer uses it to pick the playback kernel.
        sPlayManager = playManager;
    }
}
