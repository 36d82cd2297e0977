package app.intruder;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.h0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import s4.a0_2;
import s4.i_2;
import s4.j_2;
import s4.r_2;
import s4.v_2;

import w4.a_2;
import w4.b_2;

import y4.k_2;

/**
 * Every write runs between __db.e() and __db.i(); C() is reached only when the statement did not
 * throw. Reads close their cursor in a finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IntruderDaoImpl implements IntruderDao {
  private final r_2 __db;

  private final j_2<Intruder> __insertionAdapterOfIntruder;

  private final i_2<Intruder> __deletionAdapterOfIntruder;

  private final a0_2 __preparedStmtOfMarkAllRead;

  private final a0_2 __preparedStmtOfDeleteAll;

  private final a0_2 __preparedStmtOfDeleteById;

  public IntruderDaoImpl(@NonNull final r_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfIntruder = new j_2<Intruder>(__db) {
      @Override
      @NonNull
      protected String e() {
        // nullif(?, 0) sends an id of 0 as NULL instead of the literal 0. With OR REPLACE, a
        // conflicting row is overwritten rather than the insert failing.
        return "INSERT OR REPLACE INTO `intruders` (`id`,`name`,`describe`,`image_path`,`type`,`is_new`,`create_time`,`modify_time`,`is_deleted`,`deleted_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void i(@NonNull final k_2 statement,
          @NonNull final Intruder entity) {
        // Bind indexes 1 to 10 must follow the column list in e(). Reordering either one breaks
        // the mapping.
        statement.L(1, entity.getId());
        if (entity.getName() == null) {
          statement.f0(2);
        } else {
          statement.r(2, entity.getName());
        }
        if (entity.getDescribe() == null) {
          statement.f0(3);
        } else {
          statement.r(3, entity.getDescribe());
        }
        if (entity.getPath() == null) {
          statement.f0(4);
        } else {
          statement.r(4, entity.getPath());
        }
        statement.L(5, entity.getType());
        // Booleans are stored as 1 or 0. getAllIntruders reads any nonzero value back as true.
        final int _tmp = entity.isNew() ? 1 : 0;
        statement.L(6, _tmp);
        statement.L(7, entity.getCreateTime());
        statement.L(8, entity.getModifyTime());
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.L(9, _tmp_1);
        statement.L(10, entity.getDeletedTime());
      }
    };
    this.__deletionAdapterOfIntruder = new i_2<Intruder>(__db) {
      @Override
      @NonNull
      protected String e() {
        // Despite the field name, this statement updates all ten columns of the row matching the
        // id. The id is bound twice: once as the new value, and again at index 11 for the WHERE.
        return "UPDATE OR ABORT `intruders` SET `id` = ?,`name` = ?,`describe` = ?,`image_path` = ?,`type` = ?,`is_new` = ?,`create_time` = ?,`modify_time` = ?,`is_deleted` = ?,`deleted_time` = ? WHERE `id` = ?";
      }

      @Override
      protected void i(@NonNull final k_2 statement,
          @NonNull final Intruder entity) {
        statement.L(1, entity.getId());
        if (entity.getName() == null) {
          statement.f0(2);
        } else {
          statement.r(2, entity.getName());
        }
        if (entity.getDescribe() == null) {
          statement.f0(3);
        } else {
          statement.r(3, entity.getDescribe());
        }
        if (entity.getPath() == null) {
          statement.f0(4);
        } else {
          statement.r(4, entity.getPath());
        }
        statement.L(5, entity.getType());
        final int _tmp = entity.isNew() ? 1 : 0;
        statement.L(6, _tmp);
        statement.L(7, entity.getCreateTime());
        statement.L(8, entity.getModifyTime());
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.L(9, _tmp_1);
        statement.L(10, entity.getDeletedTime());
        statement.L(11, entity.getId());
      }
    };
    this.__preparedStmtOfMarkAllRead = new a0_2(__db) {
      @Override
      @NonNull
      public String e() {
        // There is no WHERE clause, so every row's is_new is cleared. countNew then returns 0
        // until a row is inserted with is_new set.
        final String _query = "update intruders set is_new = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new a0_2(__db) {
      @Override
      @NonNull
      public String e() {
        final String _query = "delete from intruders";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new a0_2(__db) {
      @Override
      @NonNull
      public String e() {
        final String _query = "delete from intruders where id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Intruder intruder) {
    // C() is reached only if k() returns normally; i() runs on every path.
    __db.d();
    __db.e();
    try {
      long _result = __insertionAdapterOfIntruder.k(intruder);
      __db.C();
      return _result;
    } finally {
      __db.i();
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.d();
    // The statement from b() is handed back through h() in the outer finally, even when execution
    // throws.
    final k_2 _stmt = __preparedStmtOfDeleteById.b();
    int _argIndex = 1;
    // Index 1 is the only placeholder in the delete statement.
    _stmt.L(_argIndex, id);
    try {
      __db.e();
      try {
        _stmt.t();
        __db.C();
      } finally {
        __db.i();
      }
    } finally {
      __preparedStmtOfDeleteById.h(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.d();
    final k_2 _stmt = __preparedStmtOfDeleteAll.b();
    try {
      __db.e();
      try {
        _stmt.t();
        __db.C();
      } finally {
        __db.i();
      }
    } finally {
      __preparedStmtOfDeleteAll.h(_stmt);
    }
  }

  @Override
  public int markAllRead() {
    __db.d();
    final k_2 _stmt = __preparedStmtOfMarkAllRead.b();
    try {
      __db.e();
      try {
        int _result = _stmt.t();
        __db.C();
        return _result;
      } finally {
        __db.i();
      }
    } finally {
      __preparedStmtOfMarkAllRead.h(_stmt);
    }
  }

  // Collections.emptyList is immutable, so callers must copy it before adding.
  public static List<Intruder> emptyIntruders() {
    return Collections.<Intruder>emptyList();
  }

  @Override
  public int countNew() {
    // count(id) skips any row whose id is NULL.
    final String _sql = "select count(id) from intruders where is_new = 1";
    final v_2 _statement = v_2.d(_sql, 0);
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate with no GROUP BY yields exactly one row, so the 0 branch is only a guard.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.y();
    }
  }

  @Override
  public h0_2<List<Intruder>> getAllIntruders() {
    // Newest modify_time comes first. Rows with equal modify_time have no guaranteed order.
    final String _sql = "select * from intruders order by modify_time desc";
    final v_2 _statement = v_2.d(_sql, 0);
    // The callable may run more than once. Each run opens and closes its own cursor over the same
    // _statement.
    return __db.m().e(new String[] {"intruders"}, false, new Callable<List<Intruder>>() {
      @Override
      @Nullable
      public List<Intruder> call() throws Exception {
        final Cursor _cursor = b_2.b(__db, _statement, false, null);
        try {
          // Column indexes are resolved once from column names, before the row loop.
          final int _cursorIndexOfId = a_2.e(_cursor, "id");
          final int _cursorIndexOfName = a_2.e(_cursor, "name");
          final int _cursorIndexOfDescribe = a_2.e(_cursor, "describe");
          final int _cursorIndexOfPath = a_2.e(_cursor, "image_path");
          final int _cursorIndexOfType = a_2.e(_cursor, "type");
          final int _cursorIndexOfIsNew = a_2.e(_cursor, "is_new");
          final int _cursorIndexOfCreateTime = a_2.e(_cursor, "create_time");
          final int _cursorIndexOfModifyTime = a_2.e(_cursor, "modify_time");
          final int _cursorIndexOfIsDeleted = a_2.e(_cursor, "is_deleted");
          final int _cursorIndexOfDeletedTime = a_2.e(_cursor, "deleted_time");
          // The list is presized to the row count. An empty table gives an empty list, never null.
          final List<Intruder> _result = new ArrayList<Intruder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Intruder _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            // NULL text columns stay null in the entity.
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
        _statement.y();
      }
    });
  }
}
