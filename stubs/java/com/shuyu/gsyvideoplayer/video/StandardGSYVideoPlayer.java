package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.Map;

/**
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served): a plain player view with no
 * decoding. It shows a cover (thumb), a start button, a title bar with back button and a
 * full-screen button; start toggles playing/paused, and full screen puts a copy of the player over
 * the activity's content.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    /**
     * Only these three states are ever reached here; GSYVideoPlayer's player also passes through
     * preparing, buffering, auto-complete and error states.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    protected FrameLayout mThumbImageViewLayout;
    protected ImageView mStartButton;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;

    protected String mUrl;
    protected String mTitle;
    /**
     * mCacheWithPlay and mMapHeadData are stored and copied to the full-window player but never
     * used, whereas GSYVideoPlayer caches the stream while playing and sends the map as request
     * headers.
     */
    protected boolean mCacheWithPlay;
    protected Map<String, String> mMapHeadData;
    protected GSYSampleCallBack mVideoAllCallBack;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mIfCurrentIsFullscreen;

    private StandardGSYVideoPlayer mFullPlayer;
    private StandardGSYVideoPlayer mSmallPlayer;
    private boolean mHideActionBar;
    private boolean mHideStatusBar;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        int dp = (int) (context.getResources().getDisplayMetrics().density + 0.5f);

        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStart();
            }
        });
        addView(mStartButton, new LayoutParams(48 * dp, 48 * dp, Gravity.CENTER));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    quitWindowFullscreen();
                }
            }
        });
        topBar.addView(mBackButton, new LinearLayout.LayoutParams(40 * dp, 40 * dp));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setSingleLine();
        topBar.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    quitWindowFullscreen();
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            }
        });
        addView(mFullscreenButton, new LayoutParams(40 * dp, 40 * dp, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * A new url stops what was playing; the same url keeps the current state.
     */
    public boolean setUp(String url, boolean cacheWithPlay, Map<String, String> mapHeadData, String title) {
        if (mUrl != null && !mUrl.equals(url)) {
            release();
        }
        mUrl = url;
        mCacheWithPlay = cacheWithPlay;
        mMapHeadData = mapHeadData;
        mTitle = title;
        mTitleTextView.setText(title);
        return true;
    }

    public void setVideoAllCallBack(GSYSampleCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /**
     * The full-window copy while there is one, otherwise this player.
     */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /**
     * Start plays (the first time it reports onPrepared and stops any other player); while playing
     * it pauses.
     */
    protected void clickStart() {
        if (mUrl == null) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setState(CURRENT_STATE_PAUSE);
            return;
        }
        StandardGSYVideoPlayer playing = GSYVideoManager.listener();
        if (playing != null && playing != this) {
            playing.release();
        }
        GSYVideoManager.setListener(this);
        boolean first = mCurrentState == CURRENT_STATE_NORMAL;
        setState(CURRENT_STATE_PLAYING);
        // onPrepared fires at once inside the first click, whereas GSYVideoPlayer reports it only
        // after the media player has finished preparing the stream.
        if (first && mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setState(CURRENT_STATE_PAUSE);
        }
    }

    /**
     * seek is ignored and no position is kept; GSYVideoPlayer, when seek is true, seeks back to
     * the position saved at pause before starting again.
     */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setState(CURRENT_STATE_PLAYING);
        }
    }

    /**
     * Only the state and the shared current-player slot are reset here; GSYVideoPlayer's release
     * also frees the underlying media player.
     */
    public void release() {
        if (GSYVideoManager.listener() == this) {
            GSYVideoManager.setListener(null);
        }
        setState(CURRENT_STATE_NORMAL);
    }

    private void setState(int state) {
        mCurrentState = state;
        mThumbImageViewLayout.setVisibility(state == CURRENT_STATE_NORMAL ? VISIBLE : INVISIBLE);
        mStartButton.setImageResource(state == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /**
     * Puts a copy of this player (same class, built with its (Context) constructor) over the
     * activity's content, hiding the action bar and the status bar as asked.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = GSYVideoManager.scanForActivity(context);
        if (activity == null || mFullPlayer != null) {
            return mFullPlayer;
        }
        StandardGSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (Exception e) {
            throw new IllegalStateException(getClass().getName() + " needs a public (Context) constructor", e);
        }
        full.mIfCurrentIsFullscreen = true;
        full.mSmallPlayer = this;
        full.mVideoAllCallBack = mVideoAllCallBack;
        full.setUp(mUrl, mCacheWithPlay, mMapHeadData, mTitle);
        full.setState(mCurrentState);
        full.mHideActionBar = actionBar;
        full.mHideStatusBar = statusBar;
        full.setBackgroundColor(Color.BLACK);
        mFullPlayer = full;
        if (GSYVideoManager.listener() == this) {
            GSYVideoManager.setListener(full);
        }

        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.hide();
            }
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    /**
     * Called on the full-window copy: removes it and hands its state back to the inline player.
     */
    public void quitWindowFullscreen() {
        if (!mIfCurrentIsFullscreen) {
            return;
        }
        Activity activity = GSYVideoManager.scanForActivity(getContext());
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (activity != null) {
            if (mHideActionBar && activity instanceof AppCompatActivity) {
                ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
                if (bar != null) {
                    bar.show();
                }
            }
            if (mHideStatusBar) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        StandardGSYVideoPlayer small = mSmallPlayer;
        mSmallPlayer = null;
        mIfCurrentIsFullscreen = false;
        if (small == null) {
            return;
        }
        small.mFullPlayer = null;
        small.setState(mCurrentState);
        if (GSYVideoManager.listener() == this) {
            GSYVideoManager.setListener(small);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, small);
        }
    }
}
