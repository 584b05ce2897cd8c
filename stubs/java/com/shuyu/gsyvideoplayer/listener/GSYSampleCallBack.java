package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer's GSYSampleCallBack (not served): the player's callbacks, each doing
 * nothing until overridden. objects[0] is the video title, objects[1] the player.
 */
public class GSYSampleCallBack {

    /**
     * Only three of GSYVideoPlayer's many player callbacks are declared here.
     */
    public void onPrepared(String url, Object... objects) {
    }

    public void onEnterFullscreen(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
