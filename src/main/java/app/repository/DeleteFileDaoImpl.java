/*
 * Implements DeleteFileDao on a RoomDatabase for the deleteFile table, mapping DeleteFile getters
 * to the columns cloud_file_id, cloud_file_name, cloud_size, add_time and is_deleted. Inserts and
 * deletes run in a transaction on prepared statements. Reads map the cursor by column name and
 * free the cursor and pooled query in finally. Every method asserts that it is off the main
 * thread.
 */
package app.repository;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteFileDaoImpl implements DeleteFileDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<DeleteFile> insertAdapter;
    private final SharedSQLiteStatement deleteByIdStatement;

    public DeleteFileDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<DeleteFile>(database) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) lets id 0 get a new rowid; any other id replaces the row that has
                // that id.
                return "INSERT OR REPLACE INTO `deleteFile` (`id`,`cloud_file_id`,`cloud_file_name`,`cloud_size`,`add_time`,`is_deleted`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DeleteFile item) {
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
                // getFileSize is stored in cloud_size and getModifiedTime in add_time. The boolean
                // is stored as 1 or 0.
                statement.bindLong(4, item.getFileSize());
                statement.bindLong(5, item.getModifiedTime());
                statement.bindLong(6, item.isDeleted() ? 1L : 0L);
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from deleteFile where id = ?";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteById(long id) {
        database.assertNotMainThread();
        SupportSQLiteStatement statement = deleteByIdStatement.acquire();
        // Bound before the try block; the statement is released in finally whether or not the
        // delete succeeds. An id with no row deletes nothing.
        statement.bindLong(1, id);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteByIdStatement.release(statement);
        }
    }

    @Override
    public long insert(DeleteFile item) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            long result = insertAdapter.insertAndReturnId(item);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public DeleteFile findByFileIdOrName(String cloudFileId, String cloudFileName) {
        // Matches rows by id or by name. With no ORDER BY, which matching row comes first is up to
        // SQLite.
        final String sql = "select * from deleteFile where cloud_file_id=? or cloud_file_name=?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
        if (cloudFileId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, cloudFileId);
        }
        if (cloudFileName == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, cloudFileName);
        }
        database.assertNotMainThread();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfCloudFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_file_id");
            int _cursorIndexOfCloudFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_file_name");
            int _cursorIndexOfCloudSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_size");
            int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
            int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
            DeleteFile _result = null;
            // Only the first matching row is turned into an object and any others are ignored;
            // with no match the method returns null.
            if (_cursor.moveToFirst()) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpCloudFileId;
                if (_cursor.isNull(_cursorIndexOfCloudFileId)) {
                    _tmpCloudFileId = null;
                } else {
                    _tmpCloudFileId = _cursor.getString(_cursorIndexOfCloudFileId);
                }
                final String _tmpCloudFileName;
                if (_cursor.isNull(_cursorIndexOfCloudFileName)) {
                    _tmpCloudFileName = null;
                } else {
                    _tmpCloudFileName = _cursor.getString(_cursorIndexOfCloudFileName);
                }
                final long _tmpCloudSize = _cursor.getLong(_cursorIndexOfCloudSize);
                final long _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
                // Any non-zero value reads back as true, matching the 1 or 0 that insert writes.
                final boolean _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
                _result = new DeleteFile(_tmpId, _tmpCloudFileId, _tmpCloudFileName, _tmpCloudSize, _tmpAddTime, _tmpIsDeleted);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<DeleteFile> getAll() {
        // Rows whose is_deleted is 0 are returned and rows whose is_deleted is 1 are skipped, so
        // this lists entries not yet marked deleted.
        final String sql = "select * from deleteFile where is_deleted=0";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotMainThread();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfCloudFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_file_id");
            int _cursorIndexOfCloudFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_file_name");
            int _cursorIndexOfCloudSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_size");
            int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
            int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
            // Sized to the row count; no matching rows gives an empty list.
            List<DeleteFile> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpCloudFileId;
                if (_cursor.isNull(_cursorIndexOfCloudFileId)) {
                    _tmpCloudFileId = null;
                } else {
                    _tmpCloudFileId = _cursor.getString(_cursorIndexOfCloudFileId);
                }
                final String _tmpCloudFileName;
                if (_cursor.isNull(_cursorIndexOfCloudFileName)) {
                    _tmpCloudFileName = null;
                } else {
                    _tmpCloudFileName = _cursor.getString(_cursorIndexOfCloudFileName);
                }
                final long _tmpCloudSize = _cursor.getLong(_cursorIndexOfCloudSize);
                final long _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
                final boolean _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
                _result.add(new DeleteFile(_tmpId, _tmpCloudFileId, _tmpCloudFileName, _tmpCloudSize, _tmpAddTime, _tmpIsDeleted));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

}
