/*
 * Builds and hands out one Room database file, video_database, holding the VideoModel table. Every
 * DAO in this package gets its instance through getDatabase, and a callback attached at build time
 * starts an AsyncTask each time the database is opened.
 */
package com.jz.good.chongwu.model.db;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

@Database(entities = {VideoModel.class}, version = 1)
public abstract class VideoRoomDatabase extends RoomDatabase {

    public abstract VideoDao videoDao();
    private static volatile VideoRoomDatabase INSTANCE;

    // Double-checked locking on the volatile INSTANCE lets concurrent first callers build the
    // database only once, and later calls skip the lock.
    static VideoRoomDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (VideoRoomDatabase.class) {
                // The application context is used so the singleton does not keep an Activity
                // alive; fallbackToDestructiveMigration drops and recreates the table when the
                // version changes and no migration is given, losing the stored rows.
                if (INSTANCE == null) {
                    // Create database here
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            VideoRoomDatabase.class, "video_database")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .addCallback(sRoomDatabaseCallback)
                            .build();
                }
            }
        }
        return INSTANCE;
    }
    private static RoomDatabase.Callback sRoomDatabaseCallback =
            new RoomDatabase.Callback(){

                @Override
                public void onOpen (@NonNull SupportSQLiteDatabase db){
                    super.onOpen(db);
                    // onOpen fires each time the database connection is opened, not only on
                    // creation, so this task starts on every open.
                    new PopulateDbAsync(INSTANCE).execute();
                }
            };

    private static class PopulateDbAsync extends AsyncTask<Void, Void, Void> {

        private final VideoDao mDao;

        PopulateDbAsync(VideoRoomDatabase db) {
            mDao = db.videoDao();
        }
        @Override
        protected Void doInBackground(final Void... params) {
            return null;
        }
    }
}
