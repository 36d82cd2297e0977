/*
 * Room-style implementation of IntruderDao over the intruders table. The constructor prepares an
 * insert adapter, an update adapter and three reusable statements, all bound to the same
 * RoomDatabase. Each write method acquires its statement, runs it inside a transaction, commits on
 * success and releases the statement in a finally block. countNew reads a single aggregate.
 * getAllIntruders returns LiveData whose query re-runs whenever the table is invalidated and maps
 * every row back into an Intruder.
 */
package app.intruder;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IntruderDaoImpl implements IntruderDao {
  private final RoomDatabase __db;

  // Writes a whole Intruder row; the column order in its SQL must match the bind positions below.
  private final EntityInsertionAdapter<Intruder> __insertionAdapterOfIntruder;

  // Runs an UPDATE of every column keyed by id, not a DELETE.
  private final EntityDeletionOrUpdateAdapter<Intruder> __deletionAdapterOfIntruder;

  // SharedSQLiteStatement compiles its SQL once and lends the same statement out between acquire
  // and release, so every caller must release it after use.
  private final SharedSQLiteStatement __preparedStmtOfMarkAllRead;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public IntruderDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIntruder = new EntityInsertionAdapter<Intruder>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh rowid; any other id
        // inserts with that key or, through OR REPLACE, overwrites the existing row that has it.
        return "INSERT OR REPLACE INTO `intruders` (`id`,`name`,`describe`,`image_path`,`type`,`is_new`,`create_time`,`modify_time`,`is_deleted`,`deleted_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Intruder entity) {
        // Positions 1 to 10 follow the column list above; nullable strings are bound with bindNull
        // rather than passed as null.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDescribe() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescribe());
        }
        if (entity.getPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPath());
        }
        statement.bindLong(5, entity.getType());
        // Booleans are stored as 1 or 0; the reader treats any nonzero value as true.
        final int _tmp = entity.isNew() ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindLong(7, entity.getCreateTime());
        statement.bindLong(8, entity.getModifyTime());
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        statement.bindLong(10, entity.getDeletedTime());
      }
    };
    this.__deletionAdapterOfIntruder = new EntityDeletionOrUpdateAdapter<Intruder>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint failure undo this statement and throw.
        return "UPDATE OR ABORT `intruders` SET `id` = ?,`name` = ?,`describe` = ?,`image_path` = ?,`type` = ?,`is_new` = ?,`create_time` = ?,`modify_time` = ?,`is_deleted` = ?,`deleted_time` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Intruder entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDescribe() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescribe());
        }
        if (entity.getPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPath());
        }
        statement.bindLong(5, entity.getType());
        final int _tmp = entity.isNew() ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindLong(7, entity.getCreateTime());
        statement.bindLong(8, entity.getModifyTime());
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        statement.bindLong(10, entity.getDeletedTime());
        // Parameter 11 is the WHERE key and repeats the same id, so this adapter cannot move a row
        // to a new id.
        statement.bindLong(11, entity.getId());
      }
    };
    this.__preparedStmtOfMarkAllRead = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Clears the flag on every row; the row count from executeUpdateDelete becomes
        // markAllRead's result.
        final String _query = "update intruders set is_new = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from intruders";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from intruders where id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Intruder intruder) {
    // Room rejects this blocking call when the current thread is inside a suspending coroutine
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the inserted or replacing row; for a new intruder with id 0
      // this is the generated id.
      long _result = __insertionAdapterOfIntruder.insertAndReturnId(intruder);
      // Without this mark endTransaction rolls back, so an exception thrown before it discards the
      // insert.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction; if executeUpdateDelete throws, the outer finally
    // still returns the statement.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Runs after endTransaction whether or not the delete succeeded, so the shared statement is
      // never left acquired.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int markAllRead() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllRead.acquire();
    try {
      __db.beginTransaction();
      try {
        // Counts every row the update matched, including rows already at 0, because there is no
        // WHERE clause; e.g. 5 rows with 2 new still returns 5.
        int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkAllRead.release(_stmt);
    }
  }

  // Returns the shared immutable empty list, so adding to it throws UnsupportedOperationException.
  public static List<Intruder> emptyIntruders() {
    return Collections.<Intruder>emptyList();
  }

  @Override
  public int countNew() {
    // count(id) yields exactly one row, holding 0 when no intruder is new.
    final String _sql = "select count(id) from intruders where is_new = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Intruder>> getAllIntruders() {
    // Newest modification first; rows with equal modify_time come back in no fixed order.
    final String _sql = "select * from intruders order by modify_time desc";
    // Acquired once and reused by every re-run of the callable, so it is released only in
    // finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable whenever a write to intruders invalidates it while the LiveData is
    // active; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"intruders"}, false, new Callable<List<Intruder>>() {
      @Override
      @Nullable
      public List<Intruder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved by name on each run; a missing column throws
          // IllegalArgumentException instead of reading the wrong slot.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_time");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<Intruder> _result = new ArrayList<Intruder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Intruder _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            // SQL NULL in a text column becomes a Java null; primitive columns are read directly,
            // where NULL reads as 0.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescribe;
            if (_cursor.isNull(_cursorIndexOfDescribe)) {
              _tmpDescribe = null;
            } else {
              _tmpDescribe = _cursor.getString(_cursorIndexOfDescribe);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final boolean _tmpIsNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp != 0;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpModifyTime;
            _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime);
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final long _tmpDeletedTime;
            _tmpDeletedTime = _cursor.getLong(_cursorIndexOfDeletedTime);
            _item = new Intruder(_tmpId,_tmpName,_tmpDescribe,_tmpPath,_tmpType,_tmpIsNew,_tmpCreateTime,_tmpModifyTime,_tmpIsDeleted,_tmpDeletedTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable is garbage-collected, which ends reuse of the
        // statement.
        _statement.release();
      }
    });
  }
}
