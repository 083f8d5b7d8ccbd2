/*
 * Implements CollectDao over one RoomDatabase. The constructor prepares a reusable insert adapter
 * and a shared delete statement. Writes run inside a database transaction. Reads bind their
 * argument, open a cursor, look up each column index once, copy every row into a DataBean, and
 * close the cursor and release the query in a finally block. Boolean fields are stored as integers
 * 0 and 1 and read back as nonzero-means-true.
 */
package com.rallalio.urdu.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallalio.urdu.bean.DataBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CollectDao_Impl implements CollectDao {
  // All statements and transactions in this class run against this database.
  private final RoomDatabase __db;

  // Converts a DataBean into the seven bound values of an INSERT OR REPLACE statement.
  private final EntityInsertionAdapter<DataBean> __insertionAdapterOfDataBean;

  private final SharedSQLiteStatement __preparedStmtOfUnCollectByAudioRes;

  public CollectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataBean = new EntityInsertionAdapter<DataBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uuid of 0 into NULL, so SQLite assigns the next AUTOINCREMENT key.
        // For example, a new bean with uuid 0 gets a fresh row, while a bean read back with uuid 5
        // and saved again replaces row 5.
        return "INSERT OR REPLACE INTO `Urdu` (`uuid`,`BurmeseName`,`audioName`,`fayinName`,`chineseName`,`isPlaying`,`isCollect`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataBean value) {
        stmt.bindLong(1, value.uuid);
        // Each nullable string column is bound with bindNull when its getter returns null, so the
        // column stores SQL NULL.
        if (value.getBurmeseName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBurmeseName());
        }
        if (value.getAudioName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAudioName());
        }
        if (value.getFayinName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFayinName());
        }
        if (value.getChineseName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChineseName());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = value.isPlaying() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCollect() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    // The delete statement is compiled once and shared. Each call acquires it and must release it.
    this.__preparedStmtOfUnCollectByAudioRes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from urdu where audioName=?";
        return _query;
      }
    };
  }

  @Override
  public void collect(final DataBean dataBean) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert does not throw. Otherwise
    // endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDataBean.insert(dataBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void unCollectByAudioRes(final String audioRes) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding, and the finally block releases it even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnCollectByAudioRes.acquire();
    // A null audioRes binds NULL. audioName=NULL matches no row in SQL, so nothing is deleted.
    if (audioRes == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, audioRes);
    }
    __db.beginTransaction();
    try {
      // Removes every row with this audioName, which may be none or several.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUnCollectByAudioRes.release(_stmt);
    }
  }

  @Override
  public List<DataBean> getCollectList() {
    // The table is created as Urdu, and SQLite table names ignore case, so "urdu" here refers to
    // the same table. The aliases match the column names looked up below.
    final String _sql = "select `Urdu`.`uuid` AS `uuid`, `Urdu`.`BurmeseName` AS `BurmeseName`, `Urdu`.`audioName` AS `audioName`, `Urdu`.`fayinName` AS `fayinName`, `Urdu`.`chineseName` AS `chineseName`, `Urdu`.`isPlaying` AS `isPlaying`, `Urdu`.`isCollect` AS `isCollect` from urdu order by uuid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once before the loop. getColumnIndexOrThrow throws if a column is
      // absent from the result.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfBurmeseName = CursorUtil.getColumnIndexOrThrow(_cursor, "BurmeseName");
      final int _cursorIndexOfAudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "audioName");
      final int _cursorIndexOfFayinName = CursorUtil.getColumnIndexOrThrow(_cursor, "fayinName");
      final int _cursorIndexOfChineseName = CursorUtil.getColumnIndexOrThrow(_cursor, "chineseName");
      final int _cursorIndexOfPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
      // Presized to the row count. An empty table yields an empty list, never null.
      final List<DataBean> _result = new ArrayList<DataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataBean _item;
        _item = new DataBean();
        _item.uuid = _cursor.getLong(_cursorIndexOfUuid);
        _item.setBurmeseName(_cursor.getString(_cursorIndexOfBurmeseName));
        _item.setAudioName(_cursor.getString(_cursorIndexOfAudioName));
        _item.setFayinName(_cursor.getString(_cursorIndexOfFayinName));
        _item.setChineseName(_cursor.getString(_cursorIndexOfChineseName));
        final boolean _tmpIsPlaying;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPlaying);
        _tmpIsPlaying = _tmp != 0;
        _item.setPlaying(_tmpIsPlaying);
        final boolean _tmpIsCollect;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCollect);
        _tmpIsCollect = _tmp_1 != 0;
        _item.setCollect(_tmpIsCollect);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataBean getCollectByAudioRes(final String audioRes) {
    final String _sql = "select `Urdu`.`uuid` AS `uuid`, `Urdu`.`BurmeseName` AS `BurmeseName`, `Urdu`.`audioName` AS `audioName`, `Urdu`.`fayinName` AS `fayinName`, `Urdu`.`chineseName` AS `chineseName`, `Urdu`.`isPlaying` AS `isPlaying`, `Urdu`.`isCollect` AS `isCollect` from urdu where audioName=?";
    // The second argument is the number of bind placeholders, here the single audioName.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (audioRes == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, audioRes);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfBurmeseName = CursorUtil.getColumnIndexOrThrow(_cursor, "BurmeseName");
      final int _cursorIndexOfAudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "audioName");
      final int _cursorIndexOfFayinName = CursorUtil.getColumnIndexOrThrow(_cursor, "fayinName");
      final int _cursorIndexOfChineseName = CursorUtil.getColumnIndexOrThrow(_cursor, "chineseName");
      final int _cursorIndexOfPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
      final DataBean _result;
      // Only the first row is read. If several rows share an audioName, the rest are ignored, and
      // with no ORDER BY which row comes first is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new DataBean();
        _result.uuid = _cursor.getLong(_cursorIndexOfUuid);
        _result.setBurmeseName(_cursor.getString(_cursorIndexOfBurmeseName));
        _result.setAudioName(_cursor.getString(_cursorIndexOfAudioName));
        _result.setFayinName(_cursor.getString(_cursorIndexOfFayinName));
        _result.setChineseName(_cursor.getString(_cursorIndexOfChineseName));
        final boolean _tmpIsPlaying;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPlaying);
        _tmpIsPlaying = _tmp != 0;
        _result.setPlaying(_tmpIsPlaying);
        final boolean _tmpIsCollect;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCollect);
        _tmpIsCollect = _tmp_1 != 0;
        _result.setCollect(_tmpIsCollect);
      } else {
        // No matching row, including a null audioRes, gives null, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
