/*
 * Implements DictDao over a Room database, storing DictInfo rows in the dict_info table. Batch
 * inserts go through an insertion adapter that binds each entity's fields into a prepared
 * statement. Clearing the table goes through a shared delete statement. Lookups by type run a
 * query whose cursor is mapped back into DictInfo objects. Both write methods wrap their statement
 * in a transaction, and each method asserts it is not inside a suspending transaction before it
 * touches the database.
 */
package cn.selsalia.driverclient.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DictDao_Impl implements DictDao {
  /**
   * One database handle is shared by the insertion adapter, the delete statement and the lookup
   * query.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertAll call.
   */
  private final EntityInsertionAdapter<DictInfo> __insertionAdapterOfDictInfo;

  /**
   * Acquired and released around each deleteDictInfo call so the compiled statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDictInfo;

  public DictDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDictInfo = new EntityInsertionAdapter<DictInfo>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL rather than stored as 0. OR REPLACE makes a conflicting row
        // overwrite the stored one.
        return "INSERT OR REPLACE INTO `dict_info` (`id`,`label`,`value`,`dictType`,`status`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DictInfo value) {
        stmt.bindLong(1, value.getId());
        // Each nullable text column is bound as SQL NULL when its getter returns null, instead of
        // passing null to bindString.
        if (value.getLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabel());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getDictType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDictType());
        }
        stmt.bindLong(5, value.getStatus());
        // The boolean is stored as 1 or 0, and getDictInfoByName reads any nonzero value back as
        // true.
        stmt.bindLong(6, value.isSelected() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteDictInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so each call removes every row in the table.
        final String _query = "DELETE FROM dict_info";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DictInfo> plants) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so a failure partway rolls back the batch;
    // endTransaction in finally commits only if setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDictInfo.insert(plants);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDictInfo() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so it is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDictInfo.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDictInfo.release(_stmt);
    }
  }

  @Override
  public List<DictInfo> getDictInfoByName(final String type) {
    // The argument is wrapped in % wildcards, so a type of "car" matches any dictType containing
    // "car", such as "carType"; a null type makes the pattern NULL, which matches no rows.
    final String _sql = "select* from dict_info where dictType like '%' || ? || '%' order by id ";
    // Reserves one argument slot, which is released in finally together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name, and a missing column throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfDictType = CursorUtil.getColumnIndexOrThrow(_cursor, "dictType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      // Sized from the row count so the list does not grow while rows are added.
      final List<DictInfo> _result = new ArrayList<DictInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DictInfo _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final String _tmpDictType;
        if (_cursor.isNull(_cursorIndexOfDictType)) {
          _tmpDictType = null;
        } else {
          _tmpDictType = _cursor.getString(_cursorIndexOfDictType);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpIsSelected;
        _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected) != 0;
        _item = new DictInfo(_tmpId,_tmpLabel,_tmpValue,_tmpDictType,_tmpStatus,_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because every column maps to a primitive or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
