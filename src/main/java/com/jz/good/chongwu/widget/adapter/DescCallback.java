/*
 * Player callback for the video row of PetDescAdapter. On entering fullscreen it puts the first
 * extra argument, cast to String, into the fullscreen player's title view. The extra argument must
 * be present and be a String, or that step throws. The other overrides call the base callback.
 */
package com.jz.good.chongwu.widget.adapter;

import com.jz.good.chongwu.video.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

class DescCallback extends GSYSampleCallBack {
    final PetDescAdapter adapter;
    final SampleCoverVideo video;

    DescCallback(PetDescAdapter adapter, SampleCoverVideo video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
        //objects 是title
        video.getCurrentPlayer().getTitleTextView().setText((String)objects[0]);
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);

        video.isIfCurrentIsFullscreen();
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
    }
}
