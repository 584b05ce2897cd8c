package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoManager (not served): knows the one player that is
 * playing (there is a single shared player) and finds full-window players in an activity.
 */
public class GSYVideoManager {
    private static StandardGSYVideoPlayer sListener;

    public static StandardGSYVideoPlayer listener() {
        return sListener;
    }

    public static void setListener(StandardGSYVideoPlayer player) {
        sListener = player;
    }

    public static void onPause() {
        if (sListener != null) {
            sListener.onVideoPause();
        }
    }

    public static void onResume(boolean seek) {
        if (sListener != null) {
            sListener.onVideoResume(seek);
        }
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = sListener;
        sListener = null;
        if (player != null) {
            player.release();
        }
    }

    /**
     * Leaves full window if a player of this activity is in it; true when one was.
     */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof StandardGSYVideoPlayer && ((StandardGSYVideoPlayer) child).isIfCurrentIsFullscreen()) {
                ((StandardGSYVideoPlayer) child).quitWindowFullscreen();
                return true;
            }
        }
        return false;
    }

    public static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
