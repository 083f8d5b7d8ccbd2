/*
 * Supplies the concrete Room database for UrduDatabase. createOpenHelper gives SQLite a
 * RoomOpenHelper delegate. The delegate creates the Urdu and master tables on first open, drops
 * Urdu on destructive migration, checks that the on-disk schema matches the entity, and starts
 * invalidation tracking on open. clearAllTables empties Urdu and compacts the file. getCollectDao
 * lazily creates a single CollectDao_Impl bound to this database.
 */
package com.rallalio.urdu.dao;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class UrduDatabase_Impl extends UrduDatabase {
  // Volatile so that the unlocked read in getCollectDao sees a fully constructed DAO.
  private volatile CollectDao _collectDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 matches the @Database version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uuid is the AUTOINCREMENT key. The two flag columns are NOT NULL integers and the four
        // text columns allow NULL, matching how CollectDao_Impl binds them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Urdu` (`uuid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `BurmeseName` TEXT, `audioName` TEXT, `fayinName` TEXT, `chineseName` TEXT, `isPlaying` INTEGER NOT NULL, `isCollect` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that RoomOpenHelper compares on later opens to detect a schema
        // change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a656b1395b9bc7ec0e7393b7c1ab78b7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // A destructive migration loses every saved row. Registered callbacks are then told about
        // it.
        _db.execSQL("DROP TABLE IF EXISTS `Urdu`");
        // mCallbacks stays null when no callbacks were registered, hence the check here and in
        // onCreate and onOpen.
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
        // mDatabase is set before the invalidation tracker and callbacks run, so they see the open
        // database.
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
        // Expected columns: uuid is non-null with primary key position 1. The others have position
        // 0, and only the two flags are non-null.
        final HashMap<String, TableInfo.Column> _columnsUrdu = new HashMap<String, TableInfo.Column>(7);
        _columnsUrdu.put("uuid", new TableInfo.Column("uuid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUrdu.put("BurmeseName", new TableInfo.Column("BurmeseName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUrdu.put("audioName", new TableInfo.Column("audioName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUrdu.put("fayinName", new TableInfo.Column("fayinName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUrdu.put("chineseName", new TableInfo.Column("chineseName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUrdu.put("isPlaying", new TableInfo.Column("isPlaying", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUrdu.put("isCollect", new TableInfo.Column("isCollect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUrdu = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUrdu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUrdu = new TableInfo("Urdu", _columnsUrdu, _foreignKeysUrdu, _indicesUrdu);
        // Reads the table as it exists on disk. Any difference in columns, keys or indices returns
        // a failed result that lists the expected and found layouts.
        final TableInfo _existingUrdu = TableInfo.read(_db, "Urdu");
        if (! _infoUrdu.equals(_existingUrdu)) {
          return new RoomOpenHelper.ValidationResult(false, "Urdu(com.rallalio.urdu.bean.DataBean).\n"
                  + " Expected:\n" + _infoUrdu + "\n"
                  + " Found:\n" + _existingUrdu);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a656b1395b9bc7ec0e7393b7c1ab78b7", "a47e77e995cc11057e22d7bd2e45ef51");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory and file name come from the configuration assembled by Room.databaseBuilder.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only Urdu is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Urdu");
  }

  @Override
  public void clearAllTables() {
    // Runs Room's main-thread check before the blocking delete.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Urdu`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL is checkpointed so VACUUM can shrink the file. VACUUM cannot run inside a
      // transaction, so it is skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CollectDao getCollectDao() {
    // Fast path without locking. The null check is repeated under the lock so that concurrent
    // first calls create only one DAO.
    if (_collectDao != null) {
      return _collectDao;
    } else {
      synchronized(this) {
        if(_collectDao == null) {
          _collectDao = new CollectDao_Impl(this);
        }
        return _collectDao;
      }
    }
  }
}
