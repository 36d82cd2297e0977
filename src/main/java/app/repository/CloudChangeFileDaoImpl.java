/*
 * Implements CloudChangeFileDao on a RoomDatabase with hand-written SQL against the
 * cloudChangeFile table. Writes run on prepared statements held in fields, inside a transaction.
 * Reads take a pooled RoomSQLiteQuery, map each cursor row into a CloudChangeFile by looking up
 * column names, and free the cursor and query in finally. All methods except
 * observeCountByMediaType assert that they run off the main thread; that one hands its query to a
 * LiveData that runs it again whenever the table is invalidated.
 */
package app.repository;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CloudChangeFileDaoImpl implements CloudChangeFileDao {
    private final RoomDatabase database;
    /**
     * Builds and binds the INSERT statement for insert(); Room compiles it once and reuses it.
     */
    private final EntityInsertionAdapter<CloudChangeFile> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<CloudChangeFile> deleteAdapter;
    private final SharedSQLiteStatement deleteByIdStatement;
    private final SharedSQLiteStatement deleteByFileIdStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    public CloudChangeFileDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<CloudChangeFile>(database) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid, while
                // OR REPLACE overwrites an existing row that has the same id. Example: id 0 adds a
                // new row; id 5 replaces row 5.
                return "INSERT OR REPLACE INTO `cloudChangeFile` (`id`,`file_id`,`file_name`,`file_size`,`media_type`,`modified_time`,`parents`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CloudChangeFile item) {
                // The bind positions 1 to 7 must follow the column order in the INSERT text above,
                // or values land in the wrong columns.
                statement.bindLong(1, item.getId());
                if (item.getFileId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.getFileId());
                }
                if (item.getFileName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, item.getFileName());
                }
                statement.bindLong(4, item.getFileSize());
                // mediaType is an int, widened to long because SQLite integers are bound as long.
                statement.bindLong(5, item.getMediaType());
                statement.bindLong(6, item.getModifiedTime());
                if (item.getParents() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, item.getParents());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<CloudChangeFile>(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `cloudChangeFile` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CloudChangeFile item) {
                statement.bindLong(1, item.getId());
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from cloudChangeFile where id = ?";
            }
        };
        this.deleteByFileIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from cloudChangeFile where file_id = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from cloudChangeFile";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAll() {
        database.assertNotMainThread();
        // The shared statement is acquired here and released in the outer finally, so it goes back
        // for reuse even when the delete or the transaction throws.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        try {
            database.beginTransaction();
            try {
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the delete back.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllStatement.release(statement);
        }
    }

    @Override
    public void deleteByFileId(String fileId) {
        database.assertNotMainThread();
        SupportSQLiteStatement statement = deleteByFileIdStatement.acquire();
        // The statement is reused between calls, so position 1 is bound again on every call. A
        // null fileId binds NULL, and in SQL `file_id = NULL` matches no row, so nothing is
        // deleted.
        if (fileId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, fileId);
        }
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteByFileIdStatement.release(statement);
        }
    }

    @Override
    public List<CloudChangeFile> getAll() {
        final String sql = "select * from cloudChangeFile";
        // Takes a pooled query with zero arguments; the finally block below must release it back
        // to the pool.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotMainThread();
        // The false argument means the rows are not copied into memory first, and the null means
        // the query cannot be cancelled.
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws IllegalArgumentException.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
            int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
            int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
            int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
            int _cursorIndexOfParents = CursorUtil.getColumnIndexOrThrow(_cursor, "parents");
            // The list is sized to the row count; an empty table gives an empty list, never null.
            List<CloudChangeFile> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpFileId;
                if (_cursor.isNull(_cursorIndexOfFileId)) {
                    _tmpFileId = null;
                } else {
                    _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
                }
                final String _tmpFileName;
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                }
                final long _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                final int _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType);
                final long _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
                final String _tmpParents;
                if (_cursor.isNull(_cursorIndexOfParents)) {
                    _tmpParents = null;
                } else {
                    _tmpParents = _cursor.getString(_cursorIndexOfParents);
                }
                _result.add(new CloudChangeFile(_tmpId, _tmpFileId, _tmpFileName, _tmpFileSize, _tmpMediaType, _tmpModifiedTime, _tmpParents));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countByFileIdOrName(String fileId, String fileName) {
        // Counts rows that match either argument; a row that matches both is counted once.
        // Example: rows (file_id a, file_name x) and (file_id c, file_name b), called with a and
        // b, give 2. A NULL argument matches nothing, so only the other argument is tested.
        final String sql = "select count(id) from cloudChangeFile where file_id=? or file_name=?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
        if (fileId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, fileId);
        }
        if (fileName == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, fileName);
        }
        database.assertNotMainThread();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            int _result = 0;
            // An aggregate count always returns one row, so the fallback value 0 is used only if
            // the cursor is empty.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<Integer> observeCountByMediaType(int mediaType) {
        final String sql = "select count(id) from cloudChangeFile where media_type=?";
        // The query is bound once, here, and reused each time the LiveData runs it again. It is
        // released only in finalize below, when the callable is garbage-collected.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        _statement.bindLong(1, mediaType);
        // The LiveData watches the cloudChangeFile table and runs the callable each time a write
        // invalidates it. The false means the query does not run inside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{
                "cloudChangeFile"
        }, false, new Callable<Integer>() {
            @Override
            public Integer call()  {
                Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // The result stays null if no row comes back or the value is SQL NULL;
                    // otherwise it is the count.
                    Integer _result = null;
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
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
    public long insert(CloudChangeFile item) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // Returns the rowid the statement produced. With OR REPLACE and id 5, that is 5.
            long _result = insertAdapter.insertAndReturnId(item);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }
}
