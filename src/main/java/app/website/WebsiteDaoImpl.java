/*
 * Implements WebsiteDao on a Room database for the websites table. Writes go through adapters or
 * shared statements built once in the constructor, each run inside its own transaction. Reads bind
 * a RoomSQLiteQuery and map cursor columns by name into WebsiteItem objects. Insert and update
 * bind the same ten columns in the same order, so a new column must go into both, into both read
 * paths and into the WebsiteItem constructor. observeByType wraps its query in the invalidation
 * tracker so it reruns when the table changes.
 */
package app.website;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class WebsiteDaoImpl implements WebsiteDao {
  /**
   * All statements and transactions go through this database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WebsiteItem> __insertionAdapterOfWebsiteItem;

  private final EntityDeletionOrUpdateAdapter<WebsiteItem> __updateAdapterOfWebsiteItem;

  /**
   * Clears the whole table, since the SQL has no WHERE clause.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Deletes one row by id; delete(long) uses this statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public WebsiteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWebsiteItem = new EntityInsertionAdapter<WebsiteItem>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means an insert that hits an existing id or other unique key replaces that
        // row instead of failing. nullif(?, 0) turns an id of 0 into NULL, which for an integer
        // primary key lets SQLite assign the next key. So an item with id 0 gets a fresh id, while
        // a nonzero id overwrites its row.
        return "INSERT OR REPLACE INTO `websites` (`id`,`name`,`describe`,`url`,`icon_path`,`type`,`create_time`,`modify_time`,`is_deleted`,`deleted_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, WebsiteItem entity) {
        // Placeholder indexes follow the column list: 1 id, 2 name, 3 describe, 4 url, 5
        // icon_path, then type, the two times, the flag and deleted_time. Nullable strings get
        // bindNull because bindString rejects null.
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
        if (entity.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUrl());
        }
        if (entity.getFaviconPath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFaviconPath());
        }
        statement.bindLong(6, entity.getType());
        statement.bindLong(7, entity.getCreatedAt());
        statement.bindLong(8, entity.getUpdatedAt());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        final int _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(9, _tmp);
        statement.bindLong(10, entity.getDeletedTime());
      }
    };
    this.__updateAdapterOfWebsiteItem = new EntityDeletionOrUpdateAdapter<WebsiteItem>(__db) {
      @Override
      protected String createQuery() {
        // Every column, id included, is rewritten from the entity, and the row is picked by the id
        // bound as the eleventh argument. OR ABORT makes a constraint conflict abort this
        // statement.
        return "UPDATE OR ABORT `websites` SET `id` = ?,`name` = ?,`describe` = ?,`url` = ?,`icon_path` = ?,`type` = ?,`create_time` = ?,`modify_time` = ?,`is_deleted` = ?,`deleted_time` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, WebsiteItem entity) {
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
        if (entity.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUrl());
        }
        if (entity.getFaviconPath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFaviconPath());
        }
        statement.bindLong(6, entity.getType());
        statement.bindLong(7, entity.getCreatedAt());
        statement.bindLong(8, entity.getUpdatedAt());
        final int _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(9, _tmp);
        statement.bindLong(10, entity.getDeletedTime());
        // The WHERE key is the same id as placeholder 1, so the update never moves a row to a new
        // id.
        statement.bindLong(11, entity.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from websites";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from websites where id = ?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, since every column maps to a long, int, boolean or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final long id) {
    // Room's guard against running this blocking call inside a suspending transaction.
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete_1.acquire();
    // The statement is shared, so it is bound only after acquire. It must be released in the outer
    // finally even if the transaction throws.
    _stmt.bindLong(1, id);
    try {
      this.__db.beginTransaction();
      try {
        // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the delete
        // back.
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfDelete_1.release(_stmt);
    }
  }

  @Override
  public int update(final WebsiteItem websiteItem) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows changed, which is 0 when no row has the entity's id; in
      // that case nothing is written.
      _total += this.__updateAdapterOfWebsiteItem.handle(websiteItem);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public long insert(final WebsiteItem website) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Returns the row id SQLite assigned or replaced, which for a 0 id is the newly assigned
      // key.
      final long _result = this.__insertionAdapterOfWebsiteItem.insertAndReturnId(website);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public LiveData observeByType(final int type) {
    final String _sql = "select * from websites where type = ? order by modify_time desc";
    // The query is bound once here, and the same bound statement is rerun every time the LiveData
    // refreshes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // The tracker reruns the callable whenever the websites table is invalidated while the
    // LiveData is active. false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"websites"}, false, new Callable<List<WebsiteItem>>() {
      @Override
      public List<WebsiteItem> call() throws Exception {
        // false asks for the cursor as is, without copying, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so select * column order does not matter, but a missing
          // column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_path");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_time");
          // Sized from the row count so the list need not grow. Rows keep the query's modify_time
          // descending order, newest first.
          final List<WebsiteItem> _result = new ArrayList<WebsiteItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebsiteItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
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
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpIconPath;
            if (_cursor.isNull(_cursorIndexOfIconPath)) {
              _tmpIconPath = null;
            } else {
              _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpModifyTime;
            _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime);
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            // Any nonzero value reads as true, matching the 1/0 written by insert and update.
            _tmpIsDeleted = _tmp != 0;
            final long _tmpDeletedTime;
            _tmpDeletedTime = _cursor.getLong(_cursorIndexOfDeletedTime);
            // Positional constructor call; its argument order must match WebsiteItem's
            // constructor.
            _item = new WebsiteItem(_tmpId,_tmpName,_tmpDescribe,_tmpUrl,_tmpIconPath,_tmpType,_tmpCreateTime,_tmpModifyTime,_tmpIsDeleted,_tmpDeletedTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query lives as long as this callable and goes back to Room's pool only when
        // the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public WebsiteItem findByUrlAndType(final String url, final int type) {
    final String _sql = "select * from websites where url = ? and type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null url is bound as NULL, and url = NULL is never true in SQL, so such a call returns
    // null.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_path");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_time");
      final WebsiteItem _result;
      // Only the first row is read. With no ORDER BY, which row comes first is undefined if
      // several share the url and type.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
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
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpIconPath;
        if (_cursor.isNull(_cursorIndexOfIconPath)) {
          _tmpIconPath = null;
        } else {
          _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpModifyTime;
        _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime);
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp != 0;
        final long _tmpDeletedTime;
        _tmpDeletedTime = _cursor.getLong(_cursorIndexOfDeletedTime);
        _result = new WebsiteItem(_tmpId,_tmpName,_tmpDescribe,_tmpUrl,_tmpIconPath,_tmpType,_tmpCreateTime,_tmpModifyTime,_tmpIsDeleted,_tmpDeletedTime);
      } else {
        // No match yields null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike observeByType, this one-shot query releases its statement as soon as the cursor is
      // closed.
      _statement.release();
    }
  }
}
