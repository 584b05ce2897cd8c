/*
 * ViewModel that forwards each call unchanged to one VideoRepository built from the Application,
 * so it outlives activity recreation; it adds no caching or threading of its own.
 */
package com.jz.good.chongwu.model.db;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.List;

public class VideoViewModel extends AndroidViewModel {

    private VideoRepository mRepository;

    public VideoViewModel(Application application) {
        super(application);
        // Created once per ViewModel instance, so every call below shares this repository.
        mRepository = new VideoRepository(application);
    }

    public void clearAll() {
        mRepository.clearAll();
    }

    public void deleteFromVideoId(String videoId) {
        mRepository.deleteFromVideoId(videoId);
    }

    public List<VideoModel> getVideos() {
        return mRepository.getVideos();
    }

    public void insert(VideoModel model) {
        mRepository.insert(model);
    }


    public void updateSize(long size, String videoUrl) {
        mRepository.updateSize(size, videoUrl);
    }
}
