/*
 * Room database backed by one table, video_table, with one row per videoid. createOpenHelper
 * supplies the open callback, which creates the schema on first use, checks an existing schema
 * against the expected columns, and starts invalidation tracking before user callbacks run.
 * clearAllTables wipes the table and compacts the file. videoDao lazily hands out one shared DAO
 * bound to this database.
 */
package com.jz.good.chongwu.model.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class VideoRoomDatabase_Impl extends VideoRoomDatabase {
  /**
   * Volatile so that a DAO published inside the lock in videoDao is fully visible to threads that
   * read it without locking.
   */
  private volatile VideoDao _videoDao;

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because the delete
    // and the VACUUM below block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `video_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction so that the delete is already committed; a FULL checkpoint
      // copies the write-ahead log content into the main database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so when this call is nested in a caller's
      // transaction the rows are still deleted but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only video_table is observed, with no shadow tables or views, so change notifications fire
    // only for writes to that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video_table");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version is 1. When an existing file is opened, RoomOpenHelper compares the two hashes
    // given after the delegate with the hash stored in room_master_table, which catches a schema
    // change made without a version bump.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video_table` (`videoid` TEXT NOT NULL, `title` TEXT, `coverurl` TEXT, `duration` TEXT, `videourl` TEXT, `lang` TEXT, `size` TEXT, `cateid` TEXT, `istop` TEXT, `sizer` INTEGER NOT NULL, PRIMARY KEY(`videoid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4771fe3a3f4e7305f9f7afa5457c1a2f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Destructive migration loses every row, and each registered callback is told afterwards
        // on the same connection.
        _db.execSQL("DROP TABLE IF EXISTS `video_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // These are set before user callbacks run, so a callback that queries or observes changes
        // already sees a working database and tracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema: videoid is the NOT NULL primary key at position 1, sizer is a NOT NULL
        // INTEGER, and the other eight columns are nullable TEXT, with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsVideoTable = new HashMap<String, TableInfo.Column>(10);
        _columnsVideoTable.put("videoid", new TableInfo.Column("videoid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoTable.put("coverurl", new TableInfo.Column("coverurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoTable.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoTable.put("videourl", new TableInfo.Column("videourl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoTable.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoTable.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoTable.put("cateid", new TableInfo.Column("cateid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoTable.put("istop", new TableInfo.Column("istop", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoTable.put("sizer", new TableInfo.Column("sizer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoTable = new TableInfo("video_table", _columnsVideoTable, _foreignKeysVideoTable, _indicesVideoTable);
        final TableInfo _existingVideoTable = TableInfo.read(_db, "video_table");
        // Any difference in column name, type, nullability or key position makes the two unequal.
        // The message lists both layouts, and Room then refuses to open the database.
        if (! _infoVideoTable.equals(_existingVideoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "video_table(com.jz.good.chongwu.model.db.VideoModel).\n"
                  + " Expected:\n" + _infoVideoTable + "\n"
                  + " Found:\n" + _existingVideoTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4771fe3a3f4e7305f9f7afa5457c1a2f", "3cdb37f823df865ec54a8fd98c5337f8");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public VideoDao videoDao() {
    // The unlocked read serves the common case, and the second check under the lock stops two
    // racing threads from each building a VideoDao_Impl.
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDao_Impl(this);
        }
        return _videoDao;
      }
    }
  }
}
