/*
 * Reads and writes rows of the afiles table for Room, turning them into AlbumFile objects and
 * smaller projection objects. Writes go through the entity adapters built in the constructor or
 * through one of the shared parameterised statements. Each of those is bound, run inside a
 * database transaction and then handed back for reuse. Reads take a pooled RoomSQLiteQuery, refuse
 * to run on the main thread, copy the cursor into objects, and close the cursor and release the
 * query in finally. The LiveData methods keep their query for as long as their callable lives and
 * run it again whenever Room reports that afiles changed. Sync state comes from two columns: the
 * queries split rows by last_sync_time being 0 or above 0, and a row counts as pending when
 * modify_time is later than a non-zero last_sync_time.
 */
package app.album;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.repository.CloudSyncInfo;
import app.repository.SyncedFile;

import com.rallevex.gallery.ui.albumfile.data.AlbumFile;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.media.AlbumMediaSummary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no state besides the database and the statement holders created once in the constructor.
 * Every public method except getEmptyList comes from AlbumFileDao.
 */
public final class AlbumFileDaoImpl implements AlbumFileDao {

    /**
     * Used for every query, transaction and LiveData invalidation below. It must be the database
     * that owns the afiles table.
     */
    private final RoomDatabase db;

    /**
     * Used by insertAlbumFile. It writes all twenty columns with INSERT OR REPLACE.
     */
    private final EntityInsertionAdapter insertionAdapter;
    /**
     * Removes a row by matching only the entity's id, binding nothing else.
     */
    private final EntityDeletionOrUpdateAdapter deletionAdapter;
    /**
     * Used by updateFile. It rewrites all twenty columns of the row whose id equals the entity's
     * id.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * Each SharedSQLiteStatement below wraps one fixed SQL string and hands out a compiled
     * statement through acquire(). Every acquire must be paired with release() so the next caller
     * can reuse the compiled statement.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    /**
     * Used by deleteById.
     */
    private final SharedSQLiteStatement deleteByIdStatement;
    private final SharedSQLiteStatement deleteByAlbumStatement;
    /**
     * Used by moveToAlbum.
     */
    private final SharedSQLiteStatement moveToAlbumStatement;
    private final SharedSQLiteStatement updateAlbumStatement;
    /**
     * Used by updateDeleteTime.
     */
    private final SharedSQLiteStatement markDeletedStatement;
    /**
     * Used by updateDeleteInfo.
     */
    private final SharedSQLiteStatement markDeletedWithCloudStatement;
    private final SharedSQLiteStatement restoreStatement;
    /**
     * Used by updateRecovery.
     */
    private final SharedSQLiteStatement restoreToAlbumStatement;
    /**
     * Used by insertFileFull.
     */
    private final SharedSQLiteStatement restoreToAlbumWithCloudStatement;
    private final SharedSQLiteStatement markDeletedByCloudNameStatement;
    /**
     * Used by updateCloudFileName.
     */
    private final SharedSQLiteStatement updateCloudFileNameStatement;
    /**
     * Used by insertFile.
     */
    private final SharedSQLiteStatement updateCloudInfoStatement;
    /**
     * Used by countTotal.
     */
    private final SharedSQLiteStatement resetSyncStatement;
    /**
     * Used by insertSynced.
     */
    private final SharedSQLiteStatement updateCloudSyncStatement;

    /**
     * Creates every adapter and statement holder up front. Only the SQL strings are fixed here;
     * Room compiles them against the database when they are first used.
     */
    public AlbumFileDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // The column order here fixes bind indexes 1 to 20 in bind below. nullif(?, 0)
                // turns an id of 0 into NULL, so an entity that has not been stored yet is not
                // written under key 0. OR REPLACE means a row with an existing id is replaced
                // instead of causing a constraint failure.
                return "INSERT OR REPLACE INTO `afiles` (`id`,`file_name`,`album_id`,`current_path`,`original_path`,`original_uri`,`import_time`,`creation_time`,`modify_time`,`delete_time`,`media_type`,`duration`,`file_size`,`is_deleted`,`cloud_file_id`,`cloud_file_name`,`cloud_size`,`previously_synced`,`last_sync_time`,`cloud_account`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                // Room calls this Object overload, and the cast sends it to the typed overload.
                // Passing anything other than an AlbumFile throws ClassCastException.
                bind(statement, (AlbumFile) entity);
            }

            // Nullable strings get bindNull because bindString does not accept null. Numbers are
            // bound as they are, and the two booleans are stored as 1 or 0. The readers below turn
            // any non-zero value back into true.
            protected void bind(SupportSQLiteStatement statement, AlbumFile value) {
                statement.bindLong(1, value.getId());
                if (value.getFileName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getFileName());
                }
                statement.bindLong(3, value.getAlbumId());
                // getUri fills the current_path column. The readers put current_path back into the
                // same constructor slot, so the pair round-trips.
                if (value.getUri() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getUri());
                }
                if (value.getOriginalPath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getOriginalPath());
                }
                if (value.getOriginalUri() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getOriginalUri());
                }
                statement.bindLong(7, value.getImportTime());
                statement.bindLong(8, value.getCreateTime());
                statement.bindLong(9, value.getModifyTime());
                statement.bindLong(10, value.getDeleteTime());
                statement.bindLong(11, value.getMediaType());
                statement.bindLong(12, value.getDuration());
                statement.bindLong(13, value.getSize());
                statement.bindLong(14, value.isDeleted() ? 1L : 0L);
                if (value.getCloudFileId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getCloudFileId());
                }
                if (value.getCloudFileName() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getCloudFileName());
                }
                statement.bindLong(17, value.getCloudSize());
                statement.bindLong(18, value.getPreviouslySynced() ? 1L : 0L);
                statement.bindLong(19, value.getLastSyncTime());
                if (value.getCloudAccount() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getCloudAccount());
                }
            }
        };
        // Matches on id only, so the other fields of the entity passed in do not change which row
        // is removed.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `afiles` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (AlbumFile) entity);
            }

            protected void bind(SupportSQLiteStatement statement, AlbumFile value) {
                statement.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // The SET list includes id, and the WHERE id is bound separately as parameter 21
                // from the same getId(). A row's key therefore stays the same through this path.
                // OR ABORT makes a constraint failure throw and undo this statement.
                return "UPDATE OR ABORT `afiles` SET `id` = ?,`file_name` = ?,`album_id` = ?,`current_path` = ?,`original_path` = ?,`original_uri` = ?,`import_time` = ?,`creation_time` = ?,`modify_time` = ?,`delete_time` = ?,`media_type` = ?,`duration` = ?,`file_size` = ?,`is_deleted` = ?,`cloud_file_id` = ?,`cloud_file_name` = ?,`cloud_size` = ?,`previously_synced` = ?,`last_sync_time` = ?,`cloud_account` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (AlbumFile) entity);
            }

            protected void bind(SupportSQLiteStatement statement, AlbumFile value) {
                statement.bindLong(1, value.getId());
                if (value.getFileName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getFileName());
                }
                statement.bindLong(3, value.getAlbumId());
                if (value.getUri() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getUri());
                }
                if (value.getOriginalPath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getOriginalPath());
                }
                if (value.getOriginalUri() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getOriginalUri());
                }
                statement.bindLong(7, value.getImportTime());
                statement.bindLong(8, value.getCreateTime());
                statement.bindLong(9, value.getModifyTime());
                statement.bindLong(10, value.getDeleteTime());
                statement.bindLong(11, value.getMediaType());
                statement.bindLong(12, value.getDuration());
                statement.bindLong(13, value.getSize());
                statement.bindLong(14, value.isDeleted() ? 1L : 0L);
                if (value.getCloudFileId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getCloudFileId());
                }
                if (value.getCloudFileName() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getCloudFileName());
                }
                statement.bindLong(17, value.getCloudSize());
                statement.bindLong(18, value.getPreviouslySynced() ? 1L : 0L);
                statement.bindLong(19, value.getLastSyncTime());
                if (value.getCloudAccount() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getCloudAccount());
                }
                // Parameter 21 belongs to the WHERE clause and reads the same id as parameter 1.
                statement.bindLong(21, value.getId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row of afiles is removed.
                return "delete from afiles";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from afiles where id = ?";
            }
        };
        this.deleteByAlbumStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes rows outright, deleted or not, for one album.
                return "delete from afiles where album_id = ?";
            }
        };
        this.moveToAlbumStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Changes only the album and modify_time; the cloud columns and last_sync_time
                // stay as they are. A synced row whose new modify_time is above last_sync_time
                // therefore becomes pending.
                return "update afiles set album_id=?, modify_time=? where id=?";
            }
        };
        this.updateAlbumStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Unlike moveToAlbumStatement, this leaves modify_time unchanged, so the row's
                // pending state is not affected.
                return "update afiles set album_id=? where id=?";
            }
        };
        this.markDeletedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Puts the row in the recycle bin without touching the cloud columns or
                // last_sync_time.
                return "update afiles set is_deleted=1, delete_time=?, modify_time=? where id=?";
            }
        };
        this.markDeletedWithCloudStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Same as markDeletedStatement, but also records the cloud id, cloud name and
                // last_sync_time in the same write.
                return "update afiles set is_deleted=1, delete_time=?, modify_time=?, cloud_file_id=?, cloud_file_name=?, last_sync_time=? where id=?";
            }
        };
        this.restoreStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Clears the deleted flag but keeps album_id. delete_time is taken from the caller
                // rather than forced to 0.
                return "update afiles set is_deleted=0, delete_time=?, modify_time=? where id=?";
            }
        };
        this.restoreToAlbumStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Unlike restoreStatement, this forces delete_time to 0 and sets a new album at
                // the same time.
                return "update afiles set album_id=?, is_deleted=0, delete_time=0, modify_time=? where id=?";
            }
        };
        this.restoreToAlbumWithCloudStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Combines restoreToAlbumStatement with writing cloud_file_id, cloud_file_name and
                // last_sync_time.
                return "update afiles set album_id=?, is_deleted=0, delete_time=0, modify_time=?, cloud_file_id=?, cloud_file_name=?, last_sync_time=? where id=?";
            }
        };
        this.markDeletedByCloudNameStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Matches by cloud_file_name, so several rows can be flagged at once. modify_time
                // is not touched.
                return "update afiles set is_deleted=1, delete_time=? where cloud_file_name = ?";
            }
        };
        this.updateCloudFileNameStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update afiles set cloud_file_name=? where id=?";
            }
        };
        this.updateCloudInfoStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Writes cloud_size and cloud_account as well as the id and the two time columns.
                // cloud_file_name is not changed.
                return "update afiles set modify_time=?, cloud_file_id=?, cloud_size=?, last_sync_time=?, cloud_account=? where id=?";
            }
        };
        this.resetSyncStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row, deleted or not, gets last_sync_time 0.
                return "update afiles set last_sync_time=0";
            }
        };
        this.updateCloudSyncStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Writes modify_time and last_sync_time from separate parameters, unlike
                // updateCloudInfoStatement.
                return "update afiles set modify_time=?, cloud_file_id=?, cloud_file_name=?, last_sync_time=? where id=?";
            }
        };
    }

    /**
     * A static helper outside the DAO interface. It returns the shared immutable empty list from
     * Collections, so adding to the result throws UnsupportedOperationException.
     */
    public static List getEmptyList() {
        return Collections.emptyList();
    }

    /**
     * Returns a SyncedFile for each row, deleted or not, that has synced at least once
     * (last_sync_time>0) and changed since then (modify_time > last_sync_time). For example,
     * last_sync_time 1000 with modify_time 1500 is included. A row with modify_time 1000 is left
     * out, and so is any row with last_sync_time 0.
     */
    @Override
    public List listDeleted() {
        // The outer SELECT narrows the subquery to eight columns in a fixed order. That is why the
        // loop reads by position 0 to 7 instead of looking columns up by name.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `id`, `album_id`, `modify_time`, `is_deleted`, `cloud_file_id`, `cloud_file_name`, `cloud_size`, `last_sync_time` FROM (select * from afiles where last_sync_time>0 and modify_time > last_sync_time)", 0);
        // Rejects callers on the main thread before any cursor is opened.
        this.db.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            // getCount sizes the list to the number of rows, so no matching rows gives an empty
            // list, never null.
            List result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                long albumId = cursor.getLong(1);
                long modifyTime = cursor.getLong(2);
                // is_deleted is stored as 0 or 1; any non-zero value reads as true.
                boolean isDeleted = cursor.getInt(3) != 0;
                String cloudFileId = cursor.isNull(4) ? null : cursor.getString(4);
                String cloudFileName = cursor.isNull(5) ? null : cursor.getString(5);
                long cloudSize = cursor.getLong(6);
                long lastSyncTime = cursor.getLong(7);
                result.add(new SyncedFile(id, albumId, modifyTime, isDeleted, cloudFileId, cloudFileName, cloudSize, lastSyncTime));
            }
            return result;
        } finally {
            // Closing the cursor and releasing the query in finally returns the pooled query to
            // Room even when reading a row throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Loads every non-deleted row of one album as a full AlbumFile. There is no ORDER BY, so the
     * order is whatever SQLite returns. An album with no rows gives an empty list.
     */
    @Override
    public List listAlbumFiles(long albumId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from afiles where album_id=? and is_deleted=0", 1);
        query.bindLong(1, albumId);
        this.db.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            // Column positions are looked up by name once per query because select * does not
            // promise an order. A missing column throws here instead of filling the wrong field.
            int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            int indexAlbumId = CursorUtil.getColumnIndexOrThrow(cursor, "album_id");
            int indexUri = CursorUtil.getColumnIndexOrThrow(cursor, "current_path");
            int indexOriginalPath = CursorUtil.getColumnIndexOrThrow(cursor, "original_path");
            int indexOriginalUri = CursorUtil.getColumnIndexOrThrow(cursor, "original_uri");
            int indexImportTime = CursorUtil.getColumnIndexOrThrow(cursor, "import_time");
            int indexCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "creation_time");
            int indexModifyTime = CursorUtil.getColumnIndexOrThrow(cursor, "modify_time");
            int indexDeleteTime = CursorUtil.getColumnIndexOrThrow(cursor, "delete_time");
            int indexMediaType = CursorUtil.getColumnIndexOrThrow(cursor, "media_type");
            int indexDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int indexSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            int indexIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "is_deleted");
            int indexCloudFileId = CursorUtil.getColumnIndexOrThrow(cursor, "cloud_file_id");
            int indexCloudFileName = CursorUtil.getColumnIndexOrThrow(cursor, "cloud_file_name");
            int indexCloudSize = CursorUtil.getColumnIndexOrThrow(cursor, "cloud_size");
            int indexPreviouslySynced = CursorUtil.getColumnIndexOrThrow(cursor, "previously_synced");
            int indexLastSyncTime = CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_time");
            int indexCloudAccount = CursorUtil.getColumnIndexOrThrow(cursor, "cloud_account");
            List result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The argument order must match the AlbumFile constructor and the order used in
                // the adapters' bind methods. Nullable text columns are checked with isNull first,
                // while numeric columns are read directly.
                AlbumFile item = new AlbumFile(
                        cursor.getLong(indexId),
                        cursor.isNull(indexFileName) ? null : cursor.getString(indexFileName),
                        cursor.getLong(indexAlbumId),
                        cursor.isNull(indexUri) ? null : cursor.getString(indexUri),
                        cursor.isNull(indexOriginalPath) ? null : cursor.getString(indexOriginalPath),
                        cursor.isNull(indexOriginalUri) ? null : cursor.getString(indexOriginalUri),
                        cursor.getLong(indexImportTime),
                        cursor.getLong(indexCreateTime),
                        cursor.getLong(indexModifyTime),
                        cursor.getLong(indexDeleteTime),
                        cursor.getInt(indexMediaType),
                        cursor.getLong(indexDuration),
                        cursor.getLong(indexSize),
                        cursor.getInt(indexIsDeleted) != 0,
                        cursor.isNull(indexCloudFileId) ? null : cursor.getString(indexCloudFileId),
                        cursor.isNull(indexCloudFileName) ? null : cursor.getString(indexCloudFileName),
                        cursor.getLong(indexCloudSize),
                        cursor.getInt(indexPreviouslySynced) != 0,
                        cursor.getLong(indexLastSyncTime),
                        cursor.isNull(indexCloudAccount) ? null : cursor.getString(indexCloudAccount)
                );
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Counts rows outside the recycle bin. count() returns exactly one row, so the 0 default is
     * kept only if the cursor somehow has no row.
     */
    @Override
    public int countAll() {
        int count = 0;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(id) from afiles where is_deleted=0", 0);
        this.db.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns LiveData holding a list of RecycleBinData for every row in the recycle bin, oldest
     * delete_time first. The list is recomputed whenever afiles changes.
     */
    @Override
    public LiveData observeCount() {
        // The query is acquired and bound once here and shared by every run of the callable below.
        // It is therefore not released after each run.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `id`, `file_name`, `current_path`, `import_time`, `delete_time`, `media_type`, `duration`, `file_size`, `cloud_file_id`, `cloud_file_name`, `last_sync_time` FROM (select * from afiles where is_deleted=1 order by delete_time asc)", 0);
        // Observes only the afiles table, and the false argument means the callable is not wrapped
        // in a transaction. Room runs the callable off the main thread, so it has no
        // assertNotMainThread call.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"afiles"}, false, new Callable() {
            @Override
            public List call() {
                    // Each invalidation opens a new cursor on the same query object. Only the
                    // cursor is closed in finally; the query stays held.
                    Cursor cursor = DBUtil.query(AlbumFileDaoImpl.this.db, query, false, null);
                    try {
                        List result = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(0);
                            String fileName = cursor.isNull(1) ? null : cursor.getString(1);
                            String path = cursor.isNull(2) ? null : cursor.getString(2);
                            long importTime = cursor.getLong(3);
                            long deleteTime = cursor.getLong(4);
                            int mediaType = cursor.getInt(5);
                            long duration = cursor.getLong(6);
                            long size = cursor.getLong(7);
                            String cloudFileId = cursor.isNull(8) ? null : cursor.getString(8);
                            String cloudFileName = cursor.isNull(9) ? null : cursor.getString(9);
                            long lastSyncTime = cursor.getLong(10);
                            // The eleven columns are read by position 0 to 10, following the order
                            // of the outer SELECT.
                            result.add(new RecycleBinData(id, fileName, path, importTime, deleteTime, mediaType, duration, size, cloudFileId, cloudFileName, lastSyncTime));
                        }
                        return result;
                    } finally {
                        cursor.close();
                    }
                }

                // The pooled query goes back to Room only when this callable is garbage collected,
                // because the LiveData may run it again at any time before then.
                @Override
                protected void finalize() {
                    query.release();
                }
            });
    }

    /**
     * Emits how many rows of one media type have synced at least once (last_sync_time>0), deleted
     * rows included. The value is refreshed on any change to afiles.
     */
    @Override
    public LiveData observeCountByType(int mediaType) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(id) from afiles where last_sync_time>0 and media_type=?", 1);
        query.bindLong(1, mediaType);
        return this.db.getInvalidationTracker().createLiveData(new String[]{"afiles"}, false, new Callable() {
            @Override
            public Integer call() {
                    Cursor cursor = DBUtil.query(AlbumFileDaoImpl.this.db, query, false, null);
                    try {
                        Integer result = null;
                        // count() always returns one non-null row here, so null comes out only if
                        // the cursor is empty or the value is NULL. Observers still receive an
                        // Integer that may be null.
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            result = cursor.getInt(0);
                        }
                        return result;
                    } finally {
                        cursor.close();
                    }
                }

                @Override
                protected void finalize() {
                    query.release();
                }
            });
    }

    /**
     * Takes a row out of the recycle bin into albumId, setting is_deleted and delete_time to 0 and
     * writing modify_time; a null modifyTime writes NULL. Returns the number of rows changed,
     * which is 0 when fileId does not exist.
     */
    @Override
    public int updateRecovery(long fileId, long albumId, Long modifyTime) {
        this.db.assertNotMainThread();
        // Parameters are bound before the transaction begins. The acquired statement is released
        // in the outer finally whatever happens inside.
        SupportSQLiteStatement statement = this.restoreToAlbumStatement.acquire();
        statement.bindLong(1, albumId);
        if (modifyTime == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, modifyTime);
        }
        statement.bindLong(3, fileId);
        try {
            // The write is committed as one transaction, and Room's invalidation tracker notices
            // the change to afiles and refreshes the LiveData queries in this class.
            this.db.beginTransaction();
            try {
                int result = statement.executeUpdateDelete();
                // If executeUpdateDelete throws, this line is skipped and endTransaction rolls the
                // change back.
                this.db.setTransactionSuccessful();
                return result;
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.restoreToAlbumStatement.release(statement);
        }
    }

    /**
     * Emits the count of live rows of one media type with last_sync_time=0. observeCountByType
     * covers the same type with last_sync_time>0, but deleted rows are counted only there.
     */
    @Override
    public LiveData observeFilesByType(int mediaType) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(id) from afiles where is_deleted=0 and last_sync_time=0 and media_type=?", 1);
        query.bindLong(1, mediaType);
        return this.db.getInvalidationTracker().createLiveData(new String[]{"afiles"}, false, new Callable() {
            @Override
            public Integer call() {
                    Cursor cursor = DBUtil.query(AlbumFileDaoImpl.this.db, query, false, null);
                    try {
                        Integer result = null;
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            result = cursor.getInt(0);
                        }
                        return result;
                    } finally {
                        cursor.close();
                    }
                }

                @Override
                protected void finalize() {
                    query.release();
                }
            });
    }

    /**
     * Removes the row outright instead of moving it to the recycle bin. Nothing is returned, so a
     * missing id goes unnoticed by the caller.
     */
    @Override
    public void deleteById(long fileId) {
        this.db.assertNotMainThread();
        SupportSQLiteStatement statement = this.deleteByIdStatement.acquire();
        statement.bindLong(1, fileId);
        try {
            this.db.beginTransaction();
            try {
                // The number of affected rows is discarded.
                statement.executeUpdateDelete();
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.deleteByIdStatement.release(statement);
        }
    }

    /**
     * Moves a row to the recycle bin and records its cloud identity in one statement. lastSyncTime
     * is bound to both modify_time and last_sync_time, so afterwards they are equal and the row is
     * not pending. For example, lastSyncTime 5000 leaves modify_time 5000 and last_sync_time 5000,
     * so listDeleted skips it.
     */
    @Override
    public int updateDeleteInfo(long fileId, String cloudFileId, String cloudFileName, long lastSyncTime, Long deleteTime) {
        this.db.assertNotMainThread();
        SupportSQLiteStatement statement = this.markDeletedWithCloudStatement.acquire();
        if (deleteTime == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, deleteTime);
        }
        // Parameter 2 is modify_time. It is bound from lastSyncTime, not from a separate argument.
        statement.bindLong(2, lastSyncTime);
        if (cloudFileId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, cloudFileId);
        }
        if (cloudFileName == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, cloudFileName);
        }
        // Parameter 5 is last_sync_time, bound from the same value as parameter 2.
        statement.bindLong(5, lastSyncTime);
        statement.bindLong(6, fileId);
        try {
            this.db.beginTransaction();
            try {
                int result = statement.executeUpdateDelete();
                this.db.setTransactionSuccessful();
                return result;
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.markDeletedWithCloudStatement.release(statement);
        }
    }

    /**
     * Looks up one row by id whether it is deleted or not. Returns null when no row matches.
     */
    @Override
    public AlbumFile getAlbumFile(long fileId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from afiles where id=?", 1);
        query.bindLong(1, fileId);
        this.db.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            int indexAlbumId = CursorUtil.getColumnIndexOrThrow(cursor, "album_id");
            int indexUri = CursorUtil.getColumnIndexOrThrow(cursor, "current_path");
            int indexOriginalPath = CursorUtil.getColumnIndexOrThrow(cursor, "original_path");
            int indexOriginalUri = CursorUtil.getColumnIndexOrThrow(cursor, "original_uri");
            int indexImportTime = CursorUtil.getColumnIndexOrThrow(cursor, "import_time");
            int indexCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "creation_time");
            int indexModifyTime = CursorUtil.getColumnIndexOrThrow(cursor, "modify_time");
            int indexDeleteTime = CursorUtil.getColumnIndexOrThrow(cursor, "delete_time");
            int indexMediaType = CursorUtil.getColumnIndexOrThrow(cursor, "media_type");
            int indexDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int indexSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            int indexIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "is_deleted");
            int indexCloudFileId = CursorUtil.getColumnIndexOrThrow(cursor, "cloud_file_id");
            int indexCloudFileName = CursorUtil.getColumnIndexOrThrow(cursor, "cloud_file_name");
            int indexCloudSize = CursorUtil.getColumnIndexOrThrow(cursor, "cloud_size");
            int indexPreviouslySynced = CursorUtil.getColumnIndexOrThrow(cursor, "previously_synced");
            int indexLastSyncTime = CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_time");
            int indexCloudAccount = CursorUtil.getColumnIndexOrThrow(cursor, "cloud_account");
            AlbumFile item = null;
            // A false moveToFirst means no row matched. Only the first row is ever read.
            if (cursor.moveToFirst()) {
                item = new AlbumFile(
                        cursor.getLong(indexId),
                        cursor.isNull(indexFileName) ? null : cursor.getString(indexFileName),
                        cursor.getLong(indexAlbumId),
                        cursor.isNull(indexUri) ? null : cursor.getString(indexUri),
                        cursor.isNull(indexOriginalPath) ? null : cursor.getString(indexOriginalPath),
                        cursor.isNull(indexOriginalUri) ? null : cursor.getString(indexOriginalUri),
                        cursor.getLong(indexImportTime),
                        cursor.getLong(indexCreateTime),
                        cursor.getLong(indexModifyTime),
                        cursor.getLong(indexDeleteTime),
                        cursor.getInt(indexMediaType),
                        cursor.getLong(indexDuration),
                        cursor.getLong(indexSize),
                        cursor.getInt(indexIsDeleted) != 0,
                        cursor.isNull(indexCloudFileId) ? null : cursor.getString(indexCloudFileId),
                        cursor.isNull(indexCloudFileName) ? null : cursor.getString(indexCloudFileName),
                        cursor.getLong(indexCloudSize),
                        cursor.getInt(indexPreviouslySynced) != 0,
                        cursor.getLong(indexLastSyncTime),
                        cursor.isNull(indexCloudAccount) ? null : cursor.getString(indexCloudAccount)
                );
            }
            return item;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Moves a row to albumId and stamps modify_time, returning the number of rows changed. If the
     * row was synced before and modifyTime exceeds its last_sync_time, it becomes pending. For
     * example, last_sync_time 1000 and modifyTime 3000 makes it show up in listDeleted.
     */
    @Override
    public int moveToAlbum(long fileId, long albumId, Long modifyTime) {
        this.db.assertNotMainThread();
        SupportSQLiteStatement statement = this.moveToAlbumStatement.acquire();
        statement.bindLong(1, albumId);
        if (modifyTime == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, modifyTime);
        }
        statement.bindLong(3, fileId);
        try {
            this.db.beginTransaction();
            try {
                int result = statement.executeUpdateDelete();
                this.db.setTransactionSuccessful();
                return result;
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.moveToAlbumStatement.release(statement);
        }
    }

    /**
     * Returns the first row whose cloud_file_id equals the argument, or null. A null argument
     * binds NULL, and "= NULL" is never true in SQL, so null input always gives null. With several
     * matching rows, the one returned is unspecified because there is no ORDER BY.
     */
    @Override
    public CloudSyncInfo findCloudState(String cloudFileId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `id`, `album_id`, `modify_time`, `media_type`, `is_deleted`, `last_sync_time` FROM (select * from afiles where cloud_file_id=?)", 1);
        if (cloudFileId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, cloudFileId);
        }
        this.db.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            CloudSyncInfo item = null;
            if (cursor.moveToFirst()) {
                // Values are passed in the order id, modify_time, album_id, media_type,
                // is_deleted, last_sync_time, which is not the SELECT order. The positions must be
                // kept in step with the CloudSyncInfo constructor.
                item = new CloudSyncInfo(
                        cursor.getLong(0),
                        cursor.getLong(2),
                        cursor.getLong(1),
                        cursor.getInt(3),
                        cursor.getInt(4) != 0,
                        cursor.getLong(5)
                );
            }
            return item;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Flags a row as deleted with the given delete_time and modify_time, leaving the cloud columns
     * and last_sync_time alone. For example, last_sync_time 1000 and modifyTime 2000 makes the row
     * pending in listDeleted and observeAllPending.
     */
    @Override
    public int updateDeleteTime(long fileId, Long deleteTime, Long modifyTime) {
        this.db.assertNotMainThread();
        SupportSQLiteStatement statement = this.markDeletedStatement.acquire();
        if (deleteTime == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, deleteTime);
        }
        if (modifyTime == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, modifyTime);
        }
        statement.bindLong(3, fileId);
        try {
            this.db.beginTransaction();
            try {
                int result = statement.executeUpdateDelete();
                this.db.setTransactionSuccessful();
                return result;
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.markDeletedStatement.release(statement);
        }
    }

    /**
     * Returns only the ids of live rows in an album. The isNull check means a NULL id would be
     * added as a null element.
     */
    @Override
    public List listByAlbum(long albumId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select id from afiles where album_id=? and is_deleted=0", 1);
        query.bindLong(1, albumId);
        this.db.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            List result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // getLong returns a primitive, so the value is boxed into Long here.
                Long value = cursor.isNull(0) ? null : cursor.getLong(0);
                result.add(value);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Rewrites every column of the matching row through updateAdapter. handle returns the number
     * of rows changed, which is 0 when no row has that id.
     */
    @Override
    public int updateFile(AlbumFile file) {
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            int result = this.updateAdapter.handle(file) + 0;
            this.db.setTransactionSuccessful();
            return result;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Runs an UPDATE on an existing row; no row is created. It sets cloud_file_id, cloud_size and
     * cloud_account, and writes lastSyncTime into both modify_time and last_sync_time. Returns the
     * number of rows changed, which is 0 when fileId is absent.
     */
    @Override
    public int insertFile(long fileId, String cloudFileId, long cloudSize, long lastSyncTime, String cloudAccount) {
        this.db.assertNotMainThread();
        SupportSQLiteStatement statement = this.updateCloudInfoStatement.acquire();
        // modify_time takes lastSyncTime, so the two columns become equal and the row drops out of
        // listDeleted and observeAllPending.
        statement.bindLong(1, lastSyncTime);
        if (cloudFileId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, cloudFileId);
        }
        statement.bindLong(3, cloudSize);
        statement.bindLong(4, lastSyncTime);
        if (cloudAccount == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, cloudAccount);
        }
        statement.bindLong(6, fileId);
        try {
            this.db.beginTransaction();
            try {
                int result = statement.executeUpdateDelete();
                this.db.setTransactionSuccessful();
                return result;
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.updateCloudInfoStatement.release(statement);
        }
    }

    /**
     * Also an UPDATE on an existing row: it restores the row into albumId (is_deleted 0,
     * delete_time 0) and stores the cloud id and name. modifyTime goes into both modify_time and
     * last_sync_time, and a null modifyTime writes NULL to both.
     */
    @Override
    public int insertFileFull(long fileId, long albumId, String cloudFileId, String cloudFileName, Long modifyTime) {
        this.db.assertNotMainThread();
        SupportSQLiteStatement statement = this.restoreToAlbumWithCloudStatement.acquire();
        statement.bindLong(1, albumId);
        if (modifyTime == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, modifyTime);
        }
        if (cloudFileId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, cloudFileId);
        }
        if (cloudFileName == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, cloudFileName);
        }
        // Parameter 5 is last_sync_time, filled from the same modifyTime as parameter 2.
        if (modifyTime == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, modifyTime);
        }
        statement.bindLong(6, fileId);
        try {
            this.db.beginTransaction();
            try {
                int result = statement.executeUpdateDelete();
                this.db.setTransactionSuccessful();
                return result;
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.restoreToAlbumWithCloudStatement.release(statement);
        }
    }

    /**
     * Returns id, current_path, delete_time and cloud_file_id for every row in the recycle bin, in
     * no set order.
     */
    @Override
    public List listAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `id`, `current_path`, `delete_time`, `cloud_file_id` FROM (select * from afiles where is_deleted=1)", 0);
        this.db.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            List result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String path = cursor.isNull(1) ? null : cursor.getString(1);
                long deleteTime = cursor.getLong(2);
                String cloudFileId = cursor.isNull(3) ? null : cursor.getString(3);
                // RecycleBinTimeData takes deleteTime before path, which differs from the SELECT
                // order.
                result.add(new RecycleBinTimeData(id, deleteTime, path, cloudFileId));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the first row whose cloud_file_id or cloud_file_name matches, or null when neither
     * matches. A null argument never matches, so passing one null value searches by the other
     * value only. countByCloudId uses the same filter to show how many rows matched.
     */
    @Override
    public SyncedFile findCloudFile(String cloudFileId, String cloudFileName) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `id`, `album_id`, `modify_time`, `is_deleted`, `cloud_file_id`, `cloud_file_name`, `cloud_size`, `last_sync_time` FROM (select * from afiles where cloud_file_id=? or cloud_file_name=?)", 2);
        if (cloudFileId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, cloudFileId);
        }
        if (cloudFileName == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, cloudFileName);
        }
        this.db.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            SyncedFile item = null;
            if (cursor.moveToFirst()) {
                item = new SyncedFile(
                        cursor.getLong(0),
                        cursor.getLong(1),
                        cursor.getLong(2),
                        cursor.getInt(3) != 0,
                        cursor.isNull(4) ? null : cursor.getString(4),
                        cursor.isNull(5) ? null : cursor.getString(5),
                        cursor.getLong(6),
                        cursor.getLong(7)
                );
            }
            return item;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Emits the count of live rows with last_sync_time=0, the same filter that countAllFiles runs
     * once.
     */
    @Override
    public LiveData observeAllFiles() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(id) from afiles where is_deleted=0 and last_sync_time=0", 0);
        return this.db.getInvalidationTracker().createLiveData(new String[]{"afiles"}, false, new Callable() {
            @Override
            public Integer call() {
                    Cursor cursor = DBUtil.query(AlbumFileDaoImpl.this.db, query, false, null);
                    try {
                        Integer result = null;
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            result = cursor.getInt(0);
                        }
                        return result;
                    } finally {
                        cursor.close();
                    }
                }

                @Override
                protected void finalize() {
                    query.release();
                }
            });
    }

    /**
     * Sets last_sync_time to 0 on every row and returns how many rows were updated, which is the
     * total row count of afiles. Afterwards countPending returns 0, listDeleted and
     * observeAllPending are empty, and every live row is counted by countAllFiles and
     * observeAllFiles.
     */
    @Override
    public int countTotal() {
        this.db.assertNotMainThread();
        SupportSQLiteStatement statement = this.resetSyncStatement.acquire();
        try {
            this.db.beginTransaction();
            try {
                // The returned count includes deleted rows, because the statement has no filter.
                int result = statement.executeUpdateDelete();
                this.db.setTransactionSuccessful();
                return result;
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.resetSyncStatement.release(statement);
        }
    }

    /**
     * The argument is bound to album_id. The method returns full AlbumFile rows that are live,
     * have last_sync_time 0 and belong to the album whose id equals the value passed.
     */
    @Override
    public List listDeletedAt(long deleteTime) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from afiles where album_id=? and is_deleted=0 and last_sync_time=0", 1);
        query.bindLong(1, deleteTime);
        this.db.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            int indexAlbumId = CursorUtil.getColumnIndexOrThrow(cursor, "album_id");
            int indexUri = CursorUtil.getColumnIndexOrThrow(cursor, "current_path");
            int indexOriginalPath = CursorUtil.getColumnIndexOrThrow(cursor, "original_path");
            int indexOriginalUri = CursorUtil.getColumnIndexOrThrow(cursor, "original_uri");
            int indexImportTime = CursorUtil.getColumnIndexOrThrow(cursor, "import_time");
            int indexCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "creation_time");
            int indexModifyTime = CursorUtil.getColumnIndexOrThrow(cursor, "modify_time");
            int indexDeleteTime = CursorUtil.getColumnIndexOrThrow(cursor, "delete_time");
            int indexMediaType = CursorUtil.getColumnIndexOrThrow(cursor, "media_type");
            int indexDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int indexSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            int indexIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "is_deleted");
            int indexCloudFileId = CursorUtil.getColumnIndexOrThrow(cursor, "cloud_file_id");
            int indexCloudFileName = CursorUtil.getColumnIndexOrThrow(cursor, "cloud_file_name");
            int indexCloudSize = CursorUtil.getColumnIndexOrThrow(cursor, "cloud_size");
            int indexPreviouslySynced = CursorUtil.getColumnIndexOrThrow(cursor, "previously_synced");
            int indexLastSyncTime = CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_time");
            int indexCloudAccount = CursorUtil.getColumnIndexOrThrow(cursor, "cloud_account");
            List result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                AlbumFile item = new AlbumFile(
                        cursor.getLong(indexId),
                        cursor.isNull(indexFileName) ? null : cursor.getString(indexFileName),
                        cursor.getLong(indexAlbumId),
                        cursor.isNull(indexUri) ? null : cursor.getString(indexUri),
                        cursor.isNull(indexOriginalPath) ? null : cursor.getString(indexOriginalPath),
                        cursor.isNull(indexOriginalUri) ? null : cursor.getString(indexOriginalUri),
                        cursor.getLong(indexImportTime),
                        cursor.getLong(indexCreateTime),
                        cursor.getLong(indexModifyTime),
                        cursor.getLong(indexDeleteTime),
                        cursor.getInt(indexMediaType),
                        cursor.getLong(indexDuration),
                        cursor.getLong(indexSize),
                        cursor.getInt(indexIsDeleted) != 0,
                        cursor.isNull(indexCloudFileId) ? null : cursor.getString(indexCloudFileId),
                        cursor.isNull(indexCloudFileName) ? null : cursor.getString(indexCloudFileName),
                        cursor.getLong(indexCloudSize),
                        cursor.getInt(indexPreviouslySynced) != 0,
                        cursor.getLong(indexLastSyncTime),
                        cursor.isNull(indexCloudAccount) ? null : cursor.getString(indexCloudAccount)
                );
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Counts rows in the recycle bin, whether they were ever synced or not.
     */
    @Override
    public int countRecycled() {
        int count = 0;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(id) from afiles where is_deleted=1", 0);
        this.db.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts or replaces the row and returns its rowid. An id of 0 is turned into NULL by the
     * insert SQL, so the database picks the key. When the id already exists, the old row is
     * replaced and the same id comes back.
     */
    @Override
    public long insertAlbumFile(AlbumFile file) {
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            long result = this.insertionAdapter.insertAndReturnId(file);
            this.db.setTransactionSuccessful();
            return result;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Emits the count of live (is_deleted=0) rows, the same filter as countAll, refreshed on any
     * change to afiles.
     */
    @Override
    public LiveData observeRecycled() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(id) from afiles where is_deleted=0", 0);
        return this.db.getInvalidationTracker().createLiveData(new String[]{"afiles"}, false, new Callable() {
            @Override
            public Integer call() {
                    Cursor cursor = DBUtil.query(AlbumFileDaoImpl.this.db, query, false, null);
                    try {
                        Integer result = null;
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            result = cursor.getInt(0);
                        }
                        return result;
                    } finally {
                        cursor.close();
                    }
                }

                @Override
                protected void finalize() {
                    query.release();
                }
            });
    }

    /**
     * Counts live rows of one album and media type and sums their file_size. An aggregate without
     * GROUP BY always returns exactly one row, so the result object is built even with no match.
     * In that case count is 0 and sum(file_size) is SQL NULL.
     */
    @Override
    public AlbumMediaSummary loadThumbnailInfo(long albumId, int mediaType) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(id) as count, sum(file_size) as size from afiles where album_id=? and media_type=? and is_deleted=0", 2);
        query.bindLong(1, albumId);
        query.bindLong(2, mediaType);
        this.db.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            AlbumMediaSummary item = null;
            if (cursor.moveToFirst()) {
                // Column 0 is the count and column 1 is the size, matching the aliases in the
                // query.
                item = new AlbumMediaSummary(cursor.getInt(0), cursor.getLong(1));
            }
            return item;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Counts every row, deleted or not, with last_sync_time>0. Unlike observeAllPending, it does
     * not compare against modify_time.
     */
    @Override
    public int countPending() {
        int count = 0;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(id) from afiles where last_sync_time>0", 0);
        this.db.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Counts rows matching either value, with the same filter as findCloudFile. A result above 1
     * means findCloudFile returned one of several rows.
     */
    @Override
    public int countByCloudId(String cloudFileId, String cloudFileName) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(id) from afiles where cloud_file_id=? or cloud_file_name=?", 2);
        if (cloudFileId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, cloudFileId);
        }
        if (cloudFileName == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, cloudFileName);
        }
        this.db.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            int count = 0;
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Emits all live rows of an album as AlbumFile, newest creation_time first. Invalidation works
     * at table level, so a change to any album's rows runs the query again.
     */
    @Override
    public LiveData observeFile(long albumId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from afiles where album_id=? and is_deleted=0 order by creation_time desc", 1);
        query.bindLong(1, albumId);
        return this.db.getInvalidationTracker().createLiveData(new String[]{"afiles"}, false, new Callable() {
            @Override
            public List call() {
                    Cursor cursor = DBUtil.query(AlbumFileDaoImpl.this.db, query, false, null);
                    try {
                        int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int indexFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
                        int indexAlbumId = CursorUtil.getColumnIndexOrThrow(cursor, "album_id");
                        int indexUri = CursorUtil.getColumnIndexOrThrow(cursor, "current_path");
                        int indexOriginalPath = CursorUtil.getColumnIndexOrThrow(cursor, "original_path");
                        int indexOriginalUri = CursorUtil.getColumnIndexOrThrow(cursor, "original_uri");
                        int indexImportTime = CursorUtil.getColumnIndexOrThrow(cursor, "import_time");
                        int indexCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "creation_time");
                        int indexModifyTime = CursorUtil.getColumnIndexOrThrow(cursor, "modify_time");
                        int indexDeleteTime = CursorUtil.getColumnIndexOrThrow(cursor, "delete_time");
                        int indexMediaType = CursorUtil.getColumnIndexOrThrow(cursor, "media_type");
                        int indexDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                        int indexSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
                        int indexIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "is_deleted");
                        int indexCloudFileId = CursorUtil.getColumnIndexOrThrow(cursor, "cloud_file_id");
                        int indexCloudFileName = CursorUtil.getColumnIndexOrThrow(cursor, "cloud_file_name");
                        int indexCloudSize = CursorUtil.getColumnIndexOrThrow(cursor, "cloud_size");
                        int indexPreviouslySynced = CursorUtil.getColumnIndexOrThrow(cursor, "previously_synced");
                        int indexLastSyncTime = CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_time");
                        int indexCloudAccount = CursorUtil.getColumnIndexOrThrow(cursor, "cloud_account");
                        List result = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            AlbumFile item = new AlbumFile(
                                    cursor.getLong(indexId),
                                    cursor.isNull(indexFileName) ? null : cursor.getString(indexFileName),
                                    cursor.getLong(indexAlbumId),
                                    cursor.isNull(indexUri) ? null : cursor.getString(indexUri),
                                    cursor.isNull(indexOriginalPath) ? null : cursor.getString(indexOriginalPath),
                                    cursor.isNull(indexOriginalUri) ? null : cursor.getString(indexOriginalUri),
                                    cursor.getLong(indexImportTime),
                                    cursor.getLong(indexCreateTime),
                                    cursor.getLong(indexModifyTime),
                                    cursor.getLong(indexDeleteTime),
                                    cursor.getInt(indexMediaType),
                                    cursor.getLong(indexDuration),
                                    cursor.getLong(indexSize),
                                    cursor.getInt(indexIsDeleted) != 0,
                                    cursor.isNull(indexCloudFileId) ? null : cursor.getString(indexCloudFileId),
                                    cursor.isNull(indexCloudFileName) ? null : cursor.getString(indexCloudFileName),
                                    cursor.getLong(indexCloudSize),
                                    cursor.getInt(indexPreviouslySynced) != 0,
                                    cursor.getLong(indexLastSyncTime),
                                    cursor.isNull(indexCloudAccount) ? null : cursor.getString(indexCloudAccount)
                            );
                            result.add(item);
                        }
                        return result;
                    } finally {
                        cursor.close();
                    }
                }

                @Override
                protected void finalize() {
                    query.release();
                }
            });
    }

    /**
     * The one-off form of observeAllFiles: live rows with last_sync_time=0.
     */
    @Override
    public int countAllFiles() {
        int count = 0;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(id) from afiles where is_deleted=0 and last_sync_time=0", 0);
        this.db.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Changes only cloud_file_name. modify_time is left alone, so the row's pending state does not
     * change.
     */
    @Override
    public int updateCloudFileName(long fileId, String cloudFileName) {
        this.db.assertNotMainThread();
        SupportSQLiteStatement statement = this.updateCloudFileNameStatement.acquire();
        if (cloudFileName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, cloudFileName);
        }
        statement.bindLong(2, fileId);
        try {
            this.db.beginTransaction();
            try {
                int result = statement.executeUpdateDelete();
                this.db.setTransactionSuccessful();
                return result;
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.updateCloudFileNameStatement.release(statement);
        }
    }

    /**
     * Emits how many rows listDeleted would return: rows synced at least once and modified since
     * then. For example, last_sync_time 1000 with modify_time 1200 counts, while modify_time 1000
     * does not.
     */
    @Override
    public LiveData observeAllPending() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(id) from afiles where last_sync_time>0 and modify_time > last_sync_time", 0);
        return this.db.getInvalidationTracker().createLiveData(new String[]{"afiles"}, false, new Callable() {
            @Override
            public Integer call() {
                    Cursor cursor = DBUtil.query(AlbumFileDaoImpl.this.db, query, false, null);
                    try {
                        Integer result = null;
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            result = cursor.getInt(0);
                        }
                        return result;
                    } finally {
                        cursor.close();
                    }
                }

                @Override
                protected void finalize() {
                    query.release();
                }
            });
    }

    /**
     * An UPDATE that records a sync result. modify_time and last_sync_time come from separate
     * arguments: equal values clear the pending state, and a larger modifyTime leaves the row
     * pending. For example, modifyTime 4000 with lastSyncTime 4000 removes the row from
     * observeAllPending.
     */
    @Override
    public int insertSynced(long fileId, long modifyTime, String cloudFileId, String cloudFileName, long lastSyncTime) {
        this.db.assertNotMainThread();
        SupportSQLiteStatement statement = this.updateCloudSyncStatement.acquire();
        statement.bindLong(1, modifyTime);
        if (cloudFileId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, cloudFileId);
        }
        if (cloudFileName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, cloudFileName);
        }
        statement.bindLong(4, lastSyncTime);
        statement.bindLong(5, fileId);
        try {
            this.db.beginTransaction();
            try {
                int result = statement.executeUpdateDelete();
                this.db.setTransactionSuccessful();
                return result;
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.updateCloudSyncStatement.release(statement);
        }
    }

}
