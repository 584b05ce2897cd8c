/*
 * Passes calls to the DAO of the shared VideoRoomDatabase for callers in this package. Only insert
 * is handed to a background AsyncTask; reads, size updates and deletes run on the caller's thread.
 * Since insert returns before the row is written, a getVideos call made right after it may not yet
 * include the new row.
 */
package com.jz.good.chongwu.model.db;

import android.app.Application;
import android.os.AsyncTask;

import java.util.List;

class VideoRepository {

    private VideoDao mVideoDao;

    VideoRepository(Application application) {

        VideoRoomDatabase db = VideoRoomDatabase.getDatabase(application);
        mVideoDao = db.videoDao();


    }



     List<VideoModel> getVideos(){
        return mVideoDao.getVideos();
    }

    void insert(VideoModel model) {
        new insertAsyncTask(mVideoDao).execute(model);
    }
    void updateSize(long size,String videourl) {
         mVideoDao.updateSize(size, videourl);
    }


    void clearAll() {
        mVideoDao.clearAll();
    }

    void deleteFromVideoId(String videoid) {
        mVideoDao.deleteFromVideoId(videoid);
    }

    private static class insertAsyncTask extends AsyncTask<VideoModel, Void, Void> {

        private VideoDao mAsyncTaskDao;

        insertAsyncTask(VideoDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final VideoModel... params) {
            mAsyncTaskDao.insert(params[0]);
            return null;
        }
    }


}
