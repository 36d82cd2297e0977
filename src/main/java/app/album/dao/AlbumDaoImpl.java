/*
 * Reads and writes rows of the `albums` table for a Room database, turning each row into an Album
 * and each Album back into statement parameters, with lighter AlbumSummary reads used for sync
 * bookkeeping. Writes go through one insertion adapter, one update adapter and a set of shared
 * prepared statements, all built in the constructor against the same RoomDatabase and reused
 * across calls. Each write method acquires its statement, binds parameters, runs inside a database
 * transaction and then releases the statement. Reads either run on the calling thread, or come
 * back as LiveData or a PagingSource that re-run the query whenever the `albums` table is reported
 * changed. Full-row reads find columns by name, while summary reads depend on the fixed order of
 * their five selected columns.
 */
package app.album.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.repository.AlbumSummary;

import com.rallevex.gallery.ui.album.data.Album;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The raw List returned by getRequiredConverters would otherwise raise an unchecked warning.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AlbumDaoImpl implements AlbumDao {
  // Every adapter and shared statement below is bound to this one database, so a transaction begun
  // here covers statements from any of them.
  private final RoomDatabase __db;

  // Writes whole Album rows with INSERT OR REPLACE. A row that conflicts on a unique key is
  // replaced rather than making the insert fail.
  private final EntityInsertionAdapter<Album> __insertionAdapterOfAlbum;

  // Rewrites every column of an existing row, matching it by id. It binds 22 parameters: the 21
  // columns and then the id again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<Album> __updateAdapterOfAlbum;

  // Each SharedSQLiteStatement compiles its SQL once and hands the same statement back while it is
  // not in use. Callers must pair acquire with release, or the statement stays marked busy and
  // later calls compile a fresh one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfIncrementImageCount;

  private final SharedSQLiteStatement __preparedStmtOfIncrementVideoCount;

  private final SharedSQLiteStatement __preparedStmtOfDecrementImageCount;

  private final SharedSQLiteStatement __preparedStmtOfDecrementVideoCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCloudId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncTime;

  // Only builds the adapter and statement objects. No SQL is compiled until a statement is first
  // acquired, so constructing this object does not touch the database.
  public AlbumDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlbum = new EntityInsertionAdapter<Album>(__db) {
      @Override
      protected String createQuery() {
        // `nullif(?, 0)` turns an id of 0 into NULL, so 0 means the album has no id yet and the
        // table assigns one. For example, an Album with id 0 binds NULL and gets a new key, while
        // an Album with id 7 binds 7 and replaces any existing row 7. The 21 placeholders follow
        // the column list order that bindAlbum relies on.
        return "INSERT OR REPLACE INTO `albums` (`id`,`album_name`,`describe`,`cover_uri`,`cover_id`,`creation_time`,`modify_time`,`image_count`,`video_count`,`is_deleted`,`previous_id`,`next_id`,`layout_type`,`file_sort_type`,`sort_import_time`,`sort_creation_time`,`sort_file_size`,`sort_file_type`,`sort_file_name`,`cloud_id`,`last_sync_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Album entity) {
        // Fills placeholders 1 to 21 in the same column order as the INSERT list above. The id
        // goes in at position 1, where nullif handles the 0 case.
        bindAlbum(statement, entity);
      }
    };
    this.__updateAdapterOfAlbum = new EntityDeletionOrUpdateAdapter<Album>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw and undo only this statement. The final `?`
        // in the WHERE clause is parameter 22, which bindAlbum does not fill.
        return "UPDATE OR ABORT `albums` SET `id` = ?,`album_name` = ?,`describe` = ?,`cover_uri` = ?,`cover_id` = ?,`creation_time` = ?,`modify_time` = ?,`image_count` = ?,`video_count` = ?,`is_deleted` = ?,`previous_id` = ?,`next_id` = ?,`layout_type` = ?,`file_sort_type` = ?,`sort_import_time` = ?,`sort_creation_time` = ?,`sort_file_size` = ?,`sort_file_type` = ?,`sort_file_name` = ?,`cloud_id` = ?,`last_sync_time` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Album entity) {
        // Positions 1 to 21 are shared with the insert query, so both queries must keep the same
        // column order as bindAlbum.
        bindAlbum(statement, entity);
        // The id is bound a second time as the WHERE key. Because `SET id = ?` at position 1 gets
        // the same value, the key of the row never changes through this update.
        statement.bindLong(22, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "delete from albums";
        return query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "delete from albums where id = ?";
        return query;
      }
    };
    this.__preparedStmtOfIncrementImageCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no upper bound or existence check. An id with no row matches nothing and
        // reports 0 changed rows.
        final String query = "update albums set image_count=image_count+1 where id=?";
        return query;
      }
    };
    this.__preparedStmtOfIncrementVideoCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "update albums set video_count=video_count+1 where id=?";
        return query;
      }
    };
    this.__preparedStmtOfDecrementImageCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The `image_count>0` guard means the count never drops below zero. Starting from 1, a
        // first call makes it 0 and reports 1 row. A second call matches no row and reports 0.
        final String query = "update albums set image_count=image_count-1 where id=? and image_count>0";
        return query;
      }
    };
    this.__preparedStmtOfDecrementVideoCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses the same guard for videos: a video_count of 0 stays 0 and the call reports 0
        // changed rows.
        final String query = "update albums set video_count=video_count-1 where id=? and video_count>0";
        return query;
      }
    };
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A rename also stamps last_sync_time with the caller's time. The parameters are bound in
        // the order name, time, id.
        final String query = "update albums set album_name=?, last_sync_time=? where id=?";
        return query;
      }
    };
    this.__preparedStmtOfUpdateCloudId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the cloud id and the sync time together in one statement, so both change or neither
        // does. The parameter order is cloud id, time, id.
        final String query = "update albums set cloud_id=?, last_sync_time=? where id=?";
        return query;
      }
    };
    this.__preparedStmtOfUpdateSyncTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Here the time is parameter 1 and the id is parameter 2, the reverse of where the id sits
        // relative to the time in the two statements above.
        final String query = "update albums set last_sync_time=? where id=?";
        return query;
      }
    };
  }

  // This DAO needs no type converters.
  public static List getRequiredConverters() {
    // Album columns map straight to SQLite types, so no converter classes have to be supplied.
    return Collections.emptyList();
  }

  // Returns the row id that SQLite reports for the inserted row. When id 0 was passed, that is the
  // newly assigned key. When an existing row was replaced, it is the id of the row just written.
  @Override
  public long insertAlbum(final Album album) {
    // Blocking calls like this one check first that the thread is not inside a coroutine-based
    // transaction, where a blocking database call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfAlbum.insertAndReturnId(album);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // the finally block ends the transaction without that mark and the work is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows the update changed: 1 when a row with the album's id exists and 0 when
  // none does. A missing row is not reported as an error.
  @Override
  public int updateAlbum(final Album album) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the changed-row count for this single entity, and it is added to the
      // running total that becomes the result.
      _total += __updateAdapterOfAlbum.handle(album);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // All albums are updated inside one transaction, so an exception on any of them rolls back the
  // whole batch. An empty list commits with no change. No count is returned, so callers cannot
  // tell which ids matched.
  @Override
  public void updateAlbums(final List<Album> albums) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAlbum.handleMultiple(albums);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deleting an id that has no row changes nothing and raises no error.
  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. The outer finally
    // releases it even if beginning or ending the transaction throws, which keeps the shared
    // statement from staying marked busy.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Nothing runs here. The returned LiveData runs the callable on a background executor while it
  // has active observers, and again each time the invalidation tracker reports a change to
  // `albums`. Passing false means each run is not wrapped in a transaction.
  @Override
  public LiveData<List<Album>> observeAlbums() {
    final String _sql = "select * from albums";
    // The statement is acquired once and reused by every re-run of the query, so it cannot be
    // released when a single run finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"albums"},false,new Callable<List<Album>>() {
      @Override
      public List<Album> call() throws Exception {
        // No cancellation signal is passed, so a run already started goes on to completion even if
        // the LiveData loses its observers.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the order of columns from
          // `select *` does not matter. A column missing from the table throws instead of reading
          // the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "album_name");
          final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_uri");
          final int _cursorIndexOfCoverId = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_id");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time");
          final int _cursorIndexOfImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "image_count");
          final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfPreviousId = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_id");
          final int _cursorIndexOfNextId = CursorUtil.getColumnIndexOrThrow(_cursor, "next_id");
          final int _cursorIndexOfLayoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_type");
          final int _cursorIndexOfFileSortType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_sort_type");
          final int _cursorIndexOfSortImportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_import_time");
          final int _cursorIndexOfSortCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_creation_time");
          final int _cursorIndexOfSortFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_file_size");
          final int _cursorIndexOfSortFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_file_type");
          final int _cursorIndexOfSortFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_file_name");
          final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_id");
          final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time");
          // The list is given the cursor's row count up front. An empty table yields an empty
          // list, not null.
          final List<Album> _result = new ArrayList<Album>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Album _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            // Only the text columns are checked for NULL. Numeric columns are read directly, and
            // Android's SQLite cursor reads NULL as 0 for those.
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
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final long _tmpCoverId;
            _tmpCoverId = _cursor.getLong(_cursorIndexOfCoverId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpModifyTime;
            _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime);
            final int _tmpImageCount;
            _tmpImageCount = _cursor.getInt(_cursorIndexOfImageCount);
            final int _tmpVideoCount;
            _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            // is_deleted is stored as an integer, and any non-zero value counts as true. For
            // example, 1 and 2 both read as deleted and 0 reads as not deleted.
            _tmpIsDeleted = _tmp != 0;
            final long _tmpPreviousId;
            _tmpPreviousId = _cursor.getLong(_cursorIndexOfPreviousId);
            final long _tmpNextId;
            _tmpNextId = _cursor.getLong(_cursorIndexOfNextId);
            final int _tmpLayoutType;
            _tmpLayoutType = _cursor.getInt(_cursorIndexOfLayoutType);
            final int _tmpFileSortType;
            _tmpFileSortType = _cursor.getInt(_cursorIndexOfFileSortType);
            final int _tmpSortImportTime;
            _tmpSortImportTime = _cursor.getInt(_cursorIndexOfSortImportTime);
            final int _tmpSortCreationTime;
            _tmpSortCreationTime = _cursor.getInt(_cursorIndexOfSortCreationTime);
            final int _tmpSortFileSize;
            _tmpSortFileSize = _cursor.getInt(_cursorIndexOfSortFileSize);
            final int _tmpSortFileType;
            _tmpSortFileType = _cursor.getInt(_cursorIndexOfSortFileType);
            final int _tmpSortFileName;
            _tmpSortFileName = _cursor.getInt(_cursorIndexOfSortFileName);
            final String _tmpCloudId;
            if (_cursor.isNull(_cursorIndexOfCloudId)) {
              _tmpCloudId = null;
            } else {
              _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
            }
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            // The arguments must follow the Album constructor's parameter order, which here
            // matches the table's column order.
            _item = new Album(_tmpId,_tmpName,_tmpDescribe,_tmpCover,_tmpCoverId,_tmpCreateTime,_tmpModifyTime,_tmpImageCount,_tmpVideoCount,_tmpIsDeleted,_tmpPreviousId,_tmpNextId,_tmpLayoutType,_tmpFileSortType,_tmpSortImportTime,_tmpSortCreationTime,_tmpSortFileSize,_tmpSortFileType,_tmpSortFileName,_tmpCloudId,_tmpLastSyncTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement stays alive for the next
          // invalidation-driven run.
          _cursor.close();
        }
      }

      // The pooled statement goes back to Room only when this callable is garbage-collected, that
      // is, once the LiveData holding it is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits null while no row has this id. Because the tracker watches the whole `albums` table, a
  // change to any album re-runs this query, not only a change to this row.
  @Override
  public LiveData<Album> observeAlbumById(final long albumId) {
    final String _sql = "select * from albums where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here, so every later re-run queries the same album.
    _statement.bindLong(_argIndex, albumId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"albums"},false,new Callable<Album>() {
      @Override
      public Album call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "album_name");
          final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_uri");
          final int _cursorIndexOfCoverId = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_id");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time");
          final int _cursorIndexOfImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "image_count");
          final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfPreviousId = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_id");
          final int _cursorIndexOfNextId = CursorUtil.getColumnIndexOrThrow(_cursor, "next_id");
          final int _cursorIndexOfLayoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_type");
          final int _cursorIndexOfFileSortType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_sort_type");
          final int _cursorIndexOfSortImportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_import_time");
          final int _cursorIndexOfSortCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_creation_time");
          final int _cursorIndexOfSortFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_file_size");
          final int _cursorIndexOfSortFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_file_type");
          final int _cursorIndexOfSortFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_file_name");
          final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_id");
          final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time");
          final Album _result;
          // Only the first row is read. With id as the key, at most one row can match.
          if(_cursor.moveToFirst()) {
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
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final long _tmpCoverId;
            _tmpCoverId = _cursor.getLong(_cursorIndexOfCoverId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpModifyTime;
            _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime);
            final int _tmpImageCount;
            _tmpImageCount = _cursor.getInt(_cursorIndexOfImageCount);
            final int _tmpVideoCount;
            _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp != 0;
            final long _tmpPreviousId;
            _tmpPreviousId = _cursor.getLong(_cursorIndexOfPreviousId);
            final long _tmpNextId;
            _tmpNextId = _cursor.getLong(_cursorIndexOfNextId);
            final int _tmpLayoutType;
            _tmpLayoutType = _cursor.getInt(_cursorIndexOfLayoutType);
            final int _tmpFileSortType;
            _tmpFileSortType = _cursor.getInt(_cursorIndexOfFileSortType);
            final int _tmpSortImportTime;
            _tmpSortImportTime = _cursor.getInt(_cursorIndexOfSortImportTime);
            final int _tmpSortCreationTime;
            _tmpSortCreationTime = _cursor.getInt(_cursorIndexOfSortCreationTime);
            final int _tmpSortFileSize;
            _tmpSortFileSize = _cursor.getInt(_cursorIndexOfSortFileSize);
            final int _tmpSortFileType;
            _tmpSortFileType = _cursor.getInt(_cursorIndexOfSortFileType);
            final int _tmpSortFileName;
            _tmpSortFileName = _cursor.getInt(_cursorIndexOfSortFileName);
            final String _tmpCloudId;
            if (_cursor.isNull(_cursorIndexOfCloudId)) {
              _tmpCloudId = null;
            } else {
              _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
            }
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            _result = new Album(_tmpId,_tmpName,_tmpDescribe,_tmpCover,_tmpCoverId,_tmpCreateTime,_tmpModifyTime,_tmpImageCount,_tmpVideoCount,_tmpIsDeleted,_tmpPreviousId,_tmpNextId,_tmpLayoutType,_tmpFileSortType,_tmpSortImportTime,_tmpSortCreationTime,_tmpSortFileSize,_tmpSortFileType,_tmpSortFileName,_tmpCloudId,_tmpLastSyncTime);
          } else {
            // A missing album produces null rather than an exception, for both this LiveData and
            // its observers.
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

  // Runs the query on the calling thread and returns null when no row has this id.
  @Override
  public Album getAlbumById(final long albumId) {
    final String _sql = "select * from albums where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    // The thread check comes after binding but before any database access, so a misuse throws
    // before the query runs.
    __db.assertNotSuspendingTransaction();
    // Passing false for copying means the live cursor is read in place rather than buffered first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "album_name");
      final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_uri");
      final int _cursorIndexOfCoverId = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time");
      final int _cursorIndexOfImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "image_count");
      final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfPreviousId = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_id");
      final int _cursorIndexOfNextId = CursorUtil.getColumnIndexOrThrow(_cursor, "next_id");
      final int _cursorIndexOfLayoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_type");
      final int _cursorIndexOfFileSortType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_sort_type");
      final int _cursorIndexOfSortImportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_import_time");
      final int _cursorIndexOfSortCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_creation_time");
      final int _cursorIndexOfSortFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_file_size");
      final int _cursorIndexOfSortFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_file_type");
      final int _cursorIndexOfSortFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_file_name");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_id");
      final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time");
      final Album _result;
      if(_cursor.moveToFirst()) {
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
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final long _tmpCoverId;
        _tmpCoverId = _cursor.getLong(_cursorIndexOfCoverId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpModifyTime;
        _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime);
        final int _tmpImageCount;
        _tmpImageCount = _cursor.getInt(_cursorIndexOfImageCount);
        final int _tmpVideoCount;
        _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp != 0;
        final long _tmpPreviousId;
        _tmpPreviousId = _cursor.getLong(_cursorIndexOfPreviousId);
        final long _tmpNextId;
        _tmpNextId = _cursor.getLong(_cursorIndexOfNextId);
        final int _tmpLayoutType;
        _tmpLayoutType = _cursor.getInt(_cursorIndexOfLayoutType);
        final int _tmpFileSortType;
        _tmpFileSortType = _cursor.getInt(_cursorIndexOfFileSortType);
        final int _tmpSortImportTime;
        _tmpSortImportTime = _cursor.getInt(_cursorIndexOfSortImportTime);
        final int _tmpSortCreationTime;
        _tmpSortCreationTime = _cursor.getInt(_cursorIndexOfSortCreationTime);
        final int _tmpSortFileSize;
        _tmpSortFileSize = _cursor.getInt(_cursorIndexOfSortFileSize);
        final int _tmpSortFileType;
        _tmpSortFileType = _cursor.getInt(_cursorIndexOfSortFileType);
        final int _tmpSortFileName;
        _tmpSortFileName = _cursor.getInt(_cursorIndexOfSortFileName);
        final String _tmpCloudId;
        if (_cursor.isNull(_cursorIndexOfCloudId)) {
          _tmpCloudId = null;
        } else {
          _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
        }
        final long _tmpLastSyncTime;
        _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
        _result = new Album(_tmpId,_tmpName,_tmpDescribe,_tmpCover,_tmpCoverId,_tmpCreateTime,_tmpModifyTime,_tmpImageCount,_tmpVideoCount,_tmpIsDeleted,_tmpPreviousId,_tmpNextId,_tmpLayoutType,_tmpFileSortType,_tmpSortImportTime,_tmpSortCreationTime,_tmpSortFileSize,_tmpSortFileType,_tmpSortFileName,_tmpCloudId,_tmpLastSyncTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement returns to Room's pool only after the cursor is closed, because the cursor
      // was produced from it.
      _statement.release();
    }
  }

  // The query has no ORDER BY, so SQL does not define the order of the returned list. An empty
  // table gives an empty list.
  @Override
  public List<Album> getAllAlbums() {
    final String _sql = "select * from albums";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "album_name");
      final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_uri");
      final int _cursorIndexOfCoverId = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time");
      final int _cursorIndexOfImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "image_count");
      final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfPreviousId = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_id");
      final int _cursorIndexOfNextId = CursorUtil.getColumnIndexOrThrow(_cursor, "next_id");
      final int _cursorIndexOfLayoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_type");
      final int _cursorIndexOfFileSortType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_sort_type");
      final int _cursorIndexOfSortImportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_import_time");
      final int _cursorIndexOfSortCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_creation_time");
      final int _cursorIndexOfSortFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_file_size");
      final int _cursorIndexOfSortFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_file_type");
      final int _cursorIndexOfSortFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_file_name");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_id");
      final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time");
      // The list size is taken from the cursor so the loop below fills it without resizing.
      final List<Album> _result = new ArrayList<Album>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Album _item;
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
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final long _tmpCoverId;
        _tmpCoverId = _cursor.getLong(_cursorIndexOfCoverId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpModifyTime;
        _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime);
        final int _tmpImageCount;
        _tmpImageCount = _cursor.getInt(_cursorIndexOfImageCount);
        final int _tmpVideoCount;
        _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp != 0;
        final long _tmpPreviousId;
        _tmpPreviousId = _cursor.getLong(_cursorIndexOfPreviousId);
        final long _tmpNextId;
        _tmpNextId = _cursor.getLong(_cursorIndexOfNextId);
        final int _tmpLayoutType;
        _tmpLayoutType = _cursor.getInt(_cursorIndexOfLayoutType);
        final int _tmpFileSortType;
        _tmpFileSortType = _cursor.getInt(_cursorIndexOfFileSortType);
        final int _tmpSortImportTime;
        _tmpSortImportTime = _cursor.getInt(_cursorIndexOfSortImportTime);
        final int _tmpSortCreationTime;
        _tmpSortCreationTime = _cursor.getInt(_cursorIndexOfSortCreationTime);
        final int _tmpSortFileSize;
        _tmpSortFileSize = _cursor.getInt(_cursorIndexOfSortFileSize);
        final int _tmpSortFileType;
        _tmpSortFileType = _cursor.getInt(_cursorIndexOfSortFileType);
        final int _tmpSortFileName;
        _tmpSortFileName = _cursor.getInt(_cursorIndexOfSortFileName);
        final String _tmpCloudId;
        if (_cursor.isNull(_cursorIndexOfCloudId)) {
          _tmpCloudId = null;
        } else {
          _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
        }
        final long _tmpLastSyncTime;
        _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
        _item = new Album(_tmpId,_tmpName,_tmpDescribe,_tmpCover,_tmpCoverId,_tmpCreateTime,_tmpModifyTime,_tmpImageCount,_tmpVideoCount,_tmpIsDeleted,_tmpPreviousId,_tmpNextId,_tmpLayoutType,_tmpFileSortType,_tmpSortImportTime,_tmpSortCreationTime,_tmpSortFileSize,_tmpSortFileType,_tmpSortFileName,_tmpCloudId,_tmpLastSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the number of rows changed: 1 when the album exists and 0 when it does not. Callers
  // can use a 0 to detect an unknown id.
  @Override
  public int incrementImageCount(final long albumId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementImageCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, albumId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfIncrementImageCount.release(_stmt);
    }
  }

  // Behaves like incrementImageCount but for video_count: 1 changed row when the album exists and
  // 0 otherwise.
  @Override
  public int incrementVideoCount(final long albumId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementVideoCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, albumId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfIncrementVideoCount.release(_stmt);
    }
  }

  // A result of 0 means either that the id has no row or that image_count was already 0. The two
  // cases cannot be told apart from the return value.
  @Override
  public int decrementImageCount(final long albumId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDecrementImageCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, albumId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDecrementImageCount.release(_stmt);
    }
  }

  // As with images, a 0 result covers both a missing album and a video_count that was already at
  // zero.
  @Override
  public int decrementVideoCount(final long albumId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDecrementVideoCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, albumId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDecrementVideoCount.release(_stmt);
    }
  }

  // LimitOffsetPagingSource runs this query with LIMIT and OFFSET added for each page, newest
  // creation_time first. It watches `albums` and invalidates itself on any change, after which the
  // pager must ask for a new source.
  @Override
  public PagingSource<Integer, Album> getPagedAlbums() {
    final String _sql = "select * from albums order by creation_time desc";
    // The statement is handed to the paging source, which owns it from here. That is why this
    // method releases nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new LimitOffsetPagingSource<Album>(_statement, __db, "albums") {
      @Override
      protected List<Album> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "album_name");
        final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(cursor, "describe");
        final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(cursor, "cover_uri");
        final int _cursorIndexOfCoverId = CursorUtil.getColumnIndexOrThrow(cursor, "cover_id");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "creation_time");
        final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(cursor, "modify_time");
        final int _cursorIndexOfImageCount = CursorUtil.getColumnIndexOrThrow(cursor, "image_count");
        final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(cursor, "video_count");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "is_deleted");
        final int _cursorIndexOfPreviousId = CursorUtil.getColumnIndexOrThrow(cursor, "previous_id");
        final int _cursorIndexOfNextId = CursorUtil.getColumnIndexOrThrow(cursor, "next_id");
        final int _cursorIndexOfLayoutType = CursorUtil.getColumnIndexOrThrow(cursor, "layout_type");
        final int _cursorIndexOfFileSortType = CursorUtil.getColumnIndexOrThrow(cursor, "file_sort_type");
        final int _cursorIndexOfSortImportTime = CursorUtil.getColumnIndexOrThrow(cursor, "sort_import_time");
        final int _cursorIndexOfSortCreationTime = CursorUtil.getColumnIndexOrThrow(cursor, "sort_creation_time");
        final int _cursorIndexOfSortFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "sort_file_size");
        final int _cursorIndexOfSortFileType = CursorUtil.getColumnIndexOrThrow(cursor, "sort_file_type");
        final int _cursorIndexOfSortFileName = CursorUtil.getColumnIndexOrThrow(cursor, "sort_file_name");
        final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(cursor, "cloud_id");
        final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_time");
        // A page with no rows, for example past the end of the table, yields an empty list.
        final List<Album> _result = new ArrayList<Album>(cursor.getCount());
        while(cursor.moveToNext()) {
          final Album _item;
          final long _tmpId;
          _tmpId = cursor.getLong(_cursorIndexOfId);
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpDescribe;
          if (cursor.isNull(_cursorIndexOfDescribe)) {
            _tmpDescribe = null;
          } else {
            _tmpDescribe = cursor.getString(_cursorIndexOfDescribe);
          }
          final String _tmpCover;
          if (cursor.isNull(_cursorIndexOfCover)) {
            _tmpCover = null;
          } else {
            _tmpCover = cursor.getString(_cursorIndexOfCover);
          }
          final long _tmpCoverId;
          _tmpCoverId = cursor.getLong(_cursorIndexOfCoverId);
          final long _tmpCreateTime;
          _tmpCreateTime = cursor.getLong(_cursorIndexOfCreateTime);
          final long _tmpModifyTime;
          _tmpModifyTime = cursor.getLong(_cursorIndexOfModifyTime);
          final int _tmpImageCount;
          _tmpImageCount = cursor.getInt(_cursorIndexOfImageCount);
          final int _tmpVideoCount;
          _tmpVideoCount = cursor.getInt(_cursorIndexOfVideoCount);
          final boolean _tmpIsDeleted;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp != 0;
          final long _tmpPreviousId;
          _tmpPreviousId = cursor.getLong(_cursorIndexOfPreviousId);
          final long _tmpNextId;
          _tmpNextId = cursor.getLong(_cursorIndexOfNextId);
          final int _tmpLayoutType;
          _tmpLayoutType = cursor.getInt(_cursorIndexOfLayoutType);
          final int _tmpFileSortType;
          _tmpFileSortType = cursor.getInt(_cursorIndexOfFileSortType);
          final int _tmpSortImportTime;
          _tmpSortImportTime = cursor.getInt(_cursorIndexOfSortImportTime);
          final int _tmpSortCreationTime;
          _tmpSortCreationTime = cursor.getInt(_cursorIndexOfSortCreationTime);
          final int _tmpSortFileSize;
          _tmpSortFileSize = cursor.getInt(_cursorIndexOfSortFileSize);
          final int _tmpSortFileType;
          _tmpSortFileType = cursor.getInt(_cursorIndexOfSortFileType);
          final int _tmpSortFileName;
          _tmpSortFileName = cursor.getInt(_cursorIndexOfSortFileName);
          final String _tmpCloudId;
          if (cursor.isNull(_cursorIndexOfCloudId)) {
            _tmpCloudId = null;
          } else {
            _tmpCloudId = cursor.getString(_cursorIndexOfCloudId);
          }
          final long _tmpLastSyncTime;
          _tmpLastSyncTime = cursor.getLong(_cursorIndexOfLastSyncTime);
          _item = new Album(_tmpId,_tmpName,_tmpDescribe,_tmpCover,_tmpCoverId,_tmpCreateTime,_tmpModifyTime,_tmpImageCount,_tmpVideoCount,_tmpIsDeleted,_tmpPreviousId,_tmpNextId,_tmpLayoutType,_tmpFileSortType,_tmpSortImportTime,_tmpSortCreationTime,_tmpSortFileSize,_tmpSortFileType,_tmpSortFileName,_tmpCloudId,_tmpLastSyncTime);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Returns the number of rows renamed: 1 for an existing album and 0 otherwise.
  @Override
  public int updateName(final long albumId, final String newName, final long effectiveTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
    int _argIndex = 1;
    // A null name is stored as SQL NULL rather than as an empty string.
    if (newName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, effectiveTime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, albumId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateName.release(_stmt);
    }
  }

  // Nothing is returned, so a caller cannot tell whether the id matched a row.
  @Override
  public void updateCloudId(final long albumId, final String cloudId, final long effectiveTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCloudId.acquire();
    int _argIndex = 1;
    // A null cloudId clears the column to SQL NULL.
    if (cloudId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cloudId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, effectiveTime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, albumId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCloudId.release(_stmt);
    }
  }

  // Returns 1 when the album exists and 0 otherwise. Only last_sync_time changes, so the row's
  // other fields stay as they were.
  @Override
  public int updateSyncTime(final long albumId, final long effectiveTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, effectiveTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, albumId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSyncTime.release(_stmt);
    }
  }

  // The outer SELECT keeps five columns from the inner query, and they are read below by position
  // 0 to 4 in that listed order. Reordering the list would read values into the wrong fields.
  // Returns null when no row has this id.
  @Override
  public AlbumSummary getSummaryById(final long albumId) {
    final String _sql = "SELECT `id`, `album_name`, `modify_time`, `cloud_id`, `last_sync_time` FROM (select * from albums where id=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    __db.assertNotSuspendingTransaction();
    AlbumSummary _result = null;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first row is used, and a missing row leaves the result at its initial null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final long _tmpModifyTime;
        _tmpModifyTime = _cursor.getLong(2);
        final String _tmpCloudId;
        if (_cursor.isNull(3)) {
          _tmpCloudId = null;
        } else {
          _tmpCloudId = _cursor.getString(3);
        }
        final long _tmpLastSyncTime;
        _tmpLastSyncTime = _cursor.getLong(4);
        _result = new AlbumSummary(_tmpId,_tmpName,_tmpModifyTime,_tmpCloudId,_tmpLastSyncTime);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // If several albums share a name, only the first row the query yields is returned, and SQL does
  // not fix which one. A null name binds NULL, and `album_name=NULL` is never true in SQL, so a
  // null name always returns null.
  @Override
  public AlbumSummary findSummaryByName(final String name) {
    final String _sql = "SELECT `id`, `album_name`, `modify_time`, `cloud_id`, `last_sync_time` FROM (select * from albums where album_name=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL is what makes a null name match no row, rather than matching rows whose name is
    // empty.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    AlbumSummary _result = null;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final long _tmpModifyTime;
        _tmpModifyTime = _cursor.getLong(2);
        final String _tmpCloudId;
        if (_cursor.isNull(3)) {
          _tmpCloudId = null;
        } else {
          _tmpCloudId = _cursor.getString(3);
        }
        final long _tmpLastSyncTime;
        _tmpLastSyncTime = _cursor.getLong(4);
        _result = new AlbumSummary(_tmpId,_tmpName,_tmpModifyTime,_tmpCloudId,_tmpLastSyncTime);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A null cloudId likewise finds nothing, because `cloud_id=NULL` never matches, even for rows
  // whose cloud_id is NULL. When several rows share a cloud id, only the first is returned.
  @Override
  public AlbumSummary findSummaryByCloudId(final String cloudId) {
    final String _sql = "SELECT `id`, `album_name`, `modify_time`, `cloud_id`, `last_sync_time` FROM (select * from albums where cloud_id=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cloudId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cloudId);
    }
    __db.assertNotSuspendingTransaction();
    AlbumSummary _result = null;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final long _tmpModifyTime;
        _tmpModifyTime = _cursor.getLong(2);
        final String _tmpCloudId;
        if (_cursor.isNull(3)) {
          _tmpCloudId = null;
        } else {
          _tmpCloudId = _cursor.getString(3);
        }
        final long _tmpLastSyncTime;
        _tmpLastSyncTime = _cursor.getLong(4);
        _result = new AlbumSummary(_tmpId,_tmpName,_tmpModifyTime,_tmpCloudId,_tmpLastSyncTime);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Keeps only rows with a last_sync_time above 0, so rows holding 0 or a negative value are left
  // out. Returns an empty list when no row qualifies.
  @Override
  public List<AlbumSummary> getSyncedAlbumSummaries() {
    final String _sql = "SELECT `id`, `album_name`, `modify_time`, `cloud_id`, `last_sync_time` FROM (select * from albums where last_sync_time>0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The result list is sized from the cursor, so no matching rows gives an empty list rather
      // than null.
      final List<AlbumSummary> _result = new ArrayList<AlbumSummary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlbumSummary _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final long _tmpModifyTime;
        _tmpModifyTime = _cursor.getLong(2);
        final String _tmpCloudId;
        if (_cursor.isNull(3)) {
          _tmpCloudId = null;
        } else {
          _tmpCloudId = _cursor.getString(3);
        }
        final long _tmpLastSyncTime;
        _tmpLastSyncTime = _cursor.getLong(4);
        _item = new AlbumSummary(_tmpId,_tmpName,_tmpModifyTime,_tmpCloudId,_tmpLastSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Selects rows that have a sync time and were modified after it. For example, modify_time 150
  // with last_sync_time 100 is returned, equal times of 100 and 100 are not, and a last_sync_time
  // of 0 is excluded whatever modify_time holds.
  @Override
  public List<AlbumSummary> getAlbumsNeedingSync() {
    final String _sql = "SELECT `id`, `album_name`, `modify_time`, `cloud_id`, `last_sync_time` FROM (select * from albums where last_sync_time>0 and modify_time>last_sync_time)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AlbumSummary> _result = new ArrayList<AlbumSummary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlbumSummary _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final long _tmpModifyTime;
        _tmpModifyTime = _cursor.getLong(2);
        final String _tmpCloudId;
        if (_cursor.isNull(3)) {
          _tmpCloudId = null;
        } else {
          _tmpCloudId = _cursor.getString(3);
        }
        final long _tmpLastSyncTime;
        _tmpLastSyncTime = _cursor.getLong(4);
        _item = new AlbumSummary(_tmpId,_tmpName,_tmpModifyTime,_tmpCloudId,_tmpLastSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows whose name equals the argument. A null name binds NULL, which matches nothing, so
  // the count is 0.
  @Override
  public int countByName(final String name) {
    final String _sql = "select count(id) from albums where album_name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A count query always yields one row. The 0 fallback only covers a cursor that unexpectedly
      // has no rows.
      if(_cursor.moveToFirst()) {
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

  // Shared by the insert and update adapters. Positions 1 to 21 must follow the column lists of
  // both queries exactly, and shifting one field shifts every later column.
  private void bindAlbum(final SupportSQLiteStatement statement, final Album entity) {
    int _argIndex = 1;
    // The id is bound unchanged. On insert, the query's nullif turns a 0 here into NULL.
    statement.bindLong(_argIndex, entity.getId());
    _argIndex = 2;
    // Name, description, cover and cloud id may be null and are bound as SQL NULL. Every numeric
    // field is bound directly through bindLong.
    if (entity.getName() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.getName());
    }
    _argIndex = 3;
    if (entity.getDescribe() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.getDescribe());
    }
    _argIndex = 4;
    if (entity.getCover() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.getCover());
    }
    _argIndex = 5;
    statement.bindLong(_argIndex, entity.getCoverId());
    _argIndex = 6;
    statement.bindLong(_argIndex, entity.getCreateTime());
    _argIndex = 7;
    statement.bindLong(_argIndex, entity.getModifyTime());
    _argIndex = 8;
    statement.bindLong(_argIndex, entity.getImageCount());
    _argIndex = 9;
    statement.bindLong(_argIndex, entity.getVideoCount());
    _argIndex = 10;
    final int _tmp;
    // The boolean is stored as 1 or 0, which the readers above turn back into a boolean by testing
    // for non-zero.
    _tmp = entity.isDeleted() ? 1 : 0;
    statement.bindLong(_argIndex, _tmp);
    _argIndex = 11;
    statement.bindLong(_argIndex, entity.getPreviousId());
    _argIndex = 12;
    statement.bindLong(_argIndex, entity.getNextId());
    _argIndex = 13;
    statement.bindLong(_argIndex, entity.getLayoutType());
    _argIndex = 14;
    statement.bindLong(_argIndex, entity.getFileSortType());
    _argIndex = 15;
    statement.bindLong(_argIndex, entity.getSortImportTime());
    _argIndex = 16;
    statement.bindLong(_argIndex, entity.getSortCreationTime());
    _argIndex = 17;
    statement.bindLong(_argIndex, entity.getSortFileSize());
    _argIndex = 18;
    statement.bindLong(_argIndex, entity.getSortFileType());
    _argIndex = 19;
    statement.bindLong(_argIndex, entity.getSortFileName());
    _argIndex = 20;
    if (entity.getCloudId() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.getCloudId());
    }
    _argIndex = 21;
    // Parameter 21 is the last one shared by both queries. The update adapter adds the id at
    // position 22 after this.
    statement.bindLong(_argIndex, entity.getLastSyncTime());
  }
}
