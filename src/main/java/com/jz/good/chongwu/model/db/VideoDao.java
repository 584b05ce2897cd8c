/*
 * Declares the Room operations on video_table that VideoDao_Impl carries out: reads of all rows
 * sorted by videoid, either as LiveData that refreshes on table changes or as a one-off list, a
 * Flowable lookup of one row by videourl, and inserts, size updates and deletes.
 */
package com.jz.good.chongwu.model.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface VideoDao {

    // Returned LiveData is refreshed by Room whenever video_table changes.
    @Query("SELECT * from video_table ORDER BY videoid ASC")
    LiveData<List<VideoModel>> getAlphabetizedVideos();

    @Query("SELECT * from video_table ORDER BY videoid ASC")
    List<VideoModel> getVideos();

    @Query("DELETE FROM video_table")
    void clearAll();

    /**
     * IGNORE leaves an existing row with the same videoid untouched instead of replacing it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(VideoModel video);


    /**
     * Changes every row whose videourl matches, and none if no row has that url.
     */
    @Query("UPDATE video_table SET sizer = :sizer WHERE videourl = :videourl")
    void updateSize(long sizer, String videourl);


    @Query("SELECT * FROM video_table WHERE videourl = (:videoUrl) LIMIT 1")
    Flowable<VideoModel> queryByVideoUrl(String videoUrl);

    @Delete
    void delete(VideoModel video);

    @Query("DELETE  FROM video_table where videoid=:videoid")
    void deleteFromVideoId(String videoid);


}
