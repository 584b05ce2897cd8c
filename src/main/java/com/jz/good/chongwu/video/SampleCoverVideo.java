/*
 * Player whose thumb view is a centre-cropped ImageView put in at construction. loadCoverImage
 * fills that view with a frame that Glide pulls from the video URL. The URL and the resource are
 * kept so that startWindowFullscreen can repeat the load on the full-screen player.
 */
package com.jz.good.chongwu.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Video player with a cover image: the cover is a frame of the video itself, loaded by Glide, with
 * the given resource as placeholder and error image. The full-screen copy shows the same cover.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    ImageView mCoverImage;
    /**
     * Stays null until loadCoverImage runs; while it is null, the full-screen player gets no
     * cover.
     */
    String mCoverOriginUrl;
    int mDefaultRes;

    public SampleCoverVideo(Context context) {
        super(context);
        initCover(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCover(context);
    }

    private void initCover(Context context) {
        mCoverImage = new ImageView(context);
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The player shows this view as its thumb image.
        setThumbImageView(mCoverImage);
    }

    public void loadCoverImage(String url, int res) {
        mCoverOriginUrl = url;
        mDefaultRes = res;
        // The frame at 1 s (in microseconds) of the video is the cover.
        RequestOptions options = new RequestOptions()
                .frame(1000000)
                .centerCrop()
                .error(res)
                .placeholder(res);
        // The application context keeps the load from being tied to an activity's lifecycle.
        Glide.with(getContext().getApplicationContext())
                .load(url)
                .apply(options)
                .into(mCoverImage);
    }

    @Override
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        StandardGSYVideoPlayer player = super.startWindowFullscreen(context, actionBar, statusBar);
        // The full-screen player is a separate instance with an empty cover, so the same URL and
        // resource are loaded into it. Players of other types are left as they are.
        if (player instanceof SampleCoverVideo && mCoverOriginUrl != null) {
            ((SampleCoverVideo) player).loadCoverImage(mCoverOriginUrl, mDefaultRes);
        }
        return player;
    }
}
