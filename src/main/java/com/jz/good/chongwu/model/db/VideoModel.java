package com.jz.good.chongwu.model.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.jz.good.chongwu.download.DownloadTask;

@Entity(tableName = "video_table")
public class VideoModel {

    /**
     * videoid is the primary key and NOT NULL. With the IGNORE insert, a model whose videoId is null
     * is silently not stored.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "videoid")
    public String videoId;

    @ColumnInfo(name = "title")
    public String title;

    @ColumnInfo(name = "coverurl")
    public String coverurl;

    @ColumnInfo(name = "duration")
    public String duration;

    @ColumnInfo(name = "videourl")
    public String videourl;

    @ColumnInfo(name = "lang")
    public String lang;

    @ColumnInfo(name = "size")
    public String size;

    @ColumnInfo(name = "cateid")
    public String cateid;

    @ColumnInfo(name = "istop")
    public String istop;

    /**
     * A numeric long kept apart from the text size column; updateSize writes it by url.
     */
    @ColumnInfo(name = "sizer")
    public long sizer;


    /**
     * Not a column, so it is never stored, and rows read back always have it null.
     */
    @Ignore
    public DownloadTask downloadInfo;

}
