/*
 * Carries out each VideoDao operation against the RoomDatabase given to the constructor. Writes
 * bind their arguments, open a transaction, run, mark it successful and end it in a finally block,
 * so an exception rolls the change back. Reads run a RoomSQLiteQuery through DBUtil.query and map
 * each cursor row into a new VideoModel by column index. getVideos does this once on the calling
 * thread, while getAlphabetizedVideos and queryByVideoUrl wrap the same mapping in a Callable that
 * Room runs again whenever video_table is invalidated.
 */
package com.jz.good.chongwu.model.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class VideoDao_Impl implements VideoDao {
  /**
   * Every statement runs against this database, and its invalidation tracker drives the observable
   * reads.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR IGNORE statement used by insert.
   */
  private final EntityInsertionAdapter<VideoModel> __insertionAdapterOfVideoModel;

  /**
   * Deletes by primary key only, so the other fields of the model passed to delete play no part.
   */
  private final EntityDeletionOrUpdateAdapter<VideoModel> __deletionAdapterOfVideoModel;

  /**
   * Shared statements are handed out by acquire and returned by release, so the same query text is
   * reused across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSize;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFromVideoId;

  public VideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoModel = new EntityInsertionAdapter<VideoModel>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions 1 to 10 used in bind below.
        return "INSERT OR IGNORE INTO `video_table` (`videoid`,`title`,`coverurl`,`duration`,`videourl`,`lang`,`size`,`cateid`,`istop`,`sizer`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoModel value) {
        if (value.videoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.videoId);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.coverurl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.coverurl);
        }
        if (value.duration == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.duration);
        }
        if (value.videourl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.videourl);
        }
        if (value.lang == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.lang);
        }
        if (value.size == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.size);
        }
        if (value.cateid == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.cateid);
        }
        if (value.istop == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.istop);
        }
        stmt.bindLong(10, value.sizer);
      }
    };
    this.__deletionAdapterOfVideoModel = new EntityDeletionOrUpdateAdapter<VideoModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `video_table` WHERE `videoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoModel value) {
        if (value.videoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.videoId);
        }
      }
    };
    this.__preparedStmtOfUpdateSize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Position 1 takes sizer and position 2 takes videourl, matching the binds in updateSize.
        final String _query = "UPDATE video_table SET sizer = ? WHERE videourl = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM video_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromVideoId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM video_table where videoid=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(VideoModel video) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, endTransaction runs without setTransactionSuccessful, so the
    // transaction is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoModel.insert(video);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(VideoModel video) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded here; a model whose videoid
      // is absent deletes nothing.
      __deletionAdapterOfVideoModel.handle(video);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSize(long sizer, String videourl) {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the finally block after the transaction ends, so it is returned
    // even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSize.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sizer);
    _argIndex = 2;
    // A null url binds NULL, and in SQL videourl = NULL is never true, so no row is updated.
    if (videourl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, videourl);
    }
    __db.beginTransaction();
    try {
      // The count of changed rows is ignored, so a url that matches nothing passes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSize.release(_stmt);
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement; observers of video_table are notified once the
      // transaction ends.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public void deleteFromVideoId(String videoid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromVideoId.acquire();
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so nothing is deleted.
    if (videoid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, videoid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromVideoId.release(_stmt);
    }
  }

  @Override
  public LiveData<List<VideoModel>> getAlphabetizedVideos() {
    final String _sql = "SELECT * from video_table ORDER BY videoid ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable runs when the LiveData becomes active and again after each change to
    // video_table, with false meaning the query is not wrapped in a transaction. Because it may
    // run many times, the statement stays held and is released only in the Callable's finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"video_table"}, false, new Callable<List<VideoModel>>() {
      @Override
      public List<VideoModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCoverurl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverurl");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfVideourl = CursorUtil.getColumnIndexOrThrow(_cursor, "videourl");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfCateid = CursorUtil.getColumnIndexOrThrow(_cursor, "cateid");
          final int _cursorIndexOfIstop = CursorUtil.getColumnIndexOrThrow(_cursor, "istop");
          final int _cursorIndexOfSizer = CursorUtil.getColumnIndexOrThrow(_cursor, "sizer");
          // The list is presized to the row count; an empty table yields an empty list, not null.
          final List<VideoModel> _result = new ArrayList<VideoModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VideoModel _item;
            _item = new VideoModel();
            // Only columns are copied, so downloadInfo, marked @Ignore, stays null on every loaded
            // model.
            _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
            _item.title = _cursor.getString(_cursorIndexOfTitle);
            _item.coverurl = _cursor.getString(_cursorIndexOfCoverurl);
            _item.duration = _cursor.getString(_cursorIndexOfDuration);
            _item.videourl = _cursor.getString(_cursorIndexOfVideourl);
            _item.lang = _cursor.getString(_cursorIndexOfLang);
            _item.size = _cursor.getString(_cursorIndexOfSize);
            _item.cateid = _cursor.getString(_cursorIndexOfCateid);
            _item.istop = _cursor.getString(_cursorIndexOfIstop);
            _item.sizer = _cursor.getLong(_cursorIndexOfSizer);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<VideoModel> getVideos() {
    final String _sql = "SELECT * from video_table ORDER BY videoid ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on the caller's thread; the database is built with allowMainThreadQueries, so calls on
    // the main thread do not throw.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCoverurl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverurl");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfVideourl = CursorUtil.getColumnIndexOrThrow(_cursor, "videourl");
      final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfCateid = CursorUtil.getColumnIndexOrThrow(_cursor, "cateid");
      final int _cursorIndexOfIstop = CursorUtil.getColumnIndexOrThrow(_cursor, "istop");
      final int _cursorIndexOfSizer = CursorUtil.getColumnIndexOrThrow(_cursor, "sizer");
      final List<VideoModel> _result = new ArrayList<VideoModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoModel _item;
        _item = new VideoModel();
        _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.coverurl = _cursor.getString(_cursorIndexOfCoverurl);
        _item.duration = _cursor.getString(_cursorIndexOfDuration);
        _item.videourl = _cursor.getString(_cursorIndexOfVideourl);
        _item.lang = _cursor.getString(_cursorIndexOfLang);
        _item.size = _cursor.getString(_cursorIndexOfSize);
        _item.cateid = _cursor.getString(_cursorIndexOfCateid);
        _item.istop = _cursor.getString(_cursorIndexOfIstop);
        _item.sizer = _cursor.getLong(_cursorIndexOfSizer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is used once here, so it is released together with the cursor.
      _statement.release();
    }
  }

  @Override
  public Flowable<VideoModel> queryByVideoUrl(String videoUrl) {
    final String _sql = "SELECT * FROM video_table WHERE videourl = (?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null url binds NULL, which matches no row, so the Callable returns null.
    if (videoUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoUrl);
    }
    // RxRoom runs the Callable again each time video_table changes, so subscribers see the row as
    // it is after each write.
    return RxRoom.createFlowable(__db, new String[]{"video_table"}, new Callable<VideoModel>() {
      @Override
      public VideoModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCoverurl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverurl");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfVideourl = CursorUtil.getColumnIndexOrThrow(_cursor, "videourl");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfCateid = CursorUtil.getColumnIndexOrThrow(_cursor, "cateid");
          final int _cursorIndexOfIstop = CursorUtil.getColumnIndexOrThrow(_cursor, "istop");
          final int _cursorIndexOfSizer = CursorUtil.getColumnIndexOrThrow(_cursor, "sizer");
          final VideoModel _result;
          // With LIMIT 1 and no ORDER BY, when several rows share a videourl, which one is
          // returned is not fixed.
          if(_cursor.moveToFirst()) {
            _result = new VideoModel();
            _result.videoId = _cursor.getString(_cursorIndexOfVideoId);
            _result.title = _cursor.getString(_cursorIndexOfTitle);
            _result.coverurl = _cursor.getString(_cursorIndexOfCoverurl);
            _result.duration = _cursor.getString(_cursorIndexOfDuration);
            _result.videourl = _cursor.getString(_cursorIndexOfVideourl);
            _result.lang = _cursor.getString(_cursorIndexOfLang);
            _result.size = _cursor.getString(_cursorIndexOfSize);
            _result.cateid = _cursor.getString(_cursorIndexOfCateid);
            _result.istop = _cursor.getString(_cursorIndexOfIstop);
            _result.sizer = _cursor.getLong(_cursorIndexOfSizer);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
