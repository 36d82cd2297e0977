/*
 * Defines a six-table SQLite schema through Room and hands out the data-access objects that read
 * and write those tables. When Room opens the file, the delegate built in createOpenHelper creates
 * the tables on first use and checks on later opens that each table still has the expected
 * columns. It also records the open connection before starting change tracking.
 * createInvalidationTracker lists the same six tables so writes through the DAOs can notify
 * observers, and clearAllTables empties them. The table names, column lists, version 5 and the
 * hash string must agree across all of these places, and each DAO getter builds its object once,
 * handing it this database.
 */
package com.rallevex.gallery.data;

import app.album.dao.AlbumDao;
import app.album.dao.AlbumDaoImpl;
import app.album.AlbumFileDao;
import app.album.AlbumFileDaoImpl;
import app.intruder.IntruderDao;
import app.intruder.IntruderDaoImpl;
import app.repository.CloudChangeFileDao;
import app.repository.CloudChangeFileDaoImpl;
import app.repository.DeleteFileDao;
import app.repository.DeleteFileDaoImpl;
import app.website.WebsiteDao;
import app.website.WebsiteDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is filled at most once by its getter below; volatile lets the unlocked first
   * read in a getter see a fully built object published by another thread.
   */
  private volatile AlbumFileDao albumFileDao;

  private volatile AlbumDao albumDao;

  private volatile CloudChangeFileDao cloudChangeFileDao;

  private volatile DeleteFileDao deleteFileDao;

  private volatile IntruderDao intruderDao;

  private volatile WebsiteDao siteDao;

  /**
   * Builds the helper Room uses for every connection: the delegate holds the schema logic, and the
   * factory from the configuration turns it into the real open helper.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 5 passed to the delegate is the schema version; raising it without a matching migration
    // means an existing file at an older version cannot be upgraded by anything declared in this
    // class.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      // Runs only when the file has no schema yet, so it must produce exactly the layout that
      // onValidateSchema expects.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and only id is a key, so inserts must supply a value for all
        // other columns; the column list must match the albums map in onValidateSchema or the next
        // open fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `albums` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `album_name` TEXT NOT NULL, `describe` TEXT NOT NULL, `cover_uri` TEXT NOT NULL, `cover_id` INTEGER NOT NULL, `creation_time` INTEGER NOT NULL, `modify_time` INTEGER NOT NULL, `image_count` INTEGER NOT NULL, `video_count` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `previous_id` INTEGER NOT NULL, `next_id` INTEGER NOT NULL, `layout_type` INTEGER NOT NULL, `file_sort_type` INTEGER NOT NULL, `sort_import_time` INTEGER NOT NULL, `sort_creation_time` INTEGER NOT NULL, `sort_file_size` INTEGER NOT NULL, `sort_file_type` INTEGER NOT NULL, `sort_file_name` INTEGER NOT NULL, `cloud_id` TEXT NOT NULL, `last_sync_time` INTEGER NOT NULL)");
        // The album_id column links a file to an album only by value: no foreign key is declared,
        // so deleting an album does not remove or block its rows here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `afiles` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_name` TEXT NOT NULL, `album_id` INTEGER NOT NULL, `current_path` TEXT NOT NULL, `original_path` TEXT NOT NULL, `original_uri` TEXT NOT NULL, `import_time` INTEGER NOT NULL, `creation_time` INTEGER NOT NULL, `modify_time` INTEGER NOT NULL, `delete_time` INTEGER NOT NULL, `media_type` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `file_size` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `cloud_file_id` TEXT NOT NULL, `cloud_file_name` TEXT NOT NULL, `cloud_size` INTEGER NOT NULL, `previously_synced` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `cloud_account` TEXT NOT NULL)");
        // IF NOT EXISTS makes each statement harmless when createAllTables runs against a file
        // that already holds the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `websites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `describe` TEXT NOT NULL, `url` TEXT NOT NULL, `icon_path` TEXT NOT NULL, `type` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `modify_time` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `deleted_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `intruders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `describe` TEXT NOT NULL, `image_path` TEXT NOT NULL, `type` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `modify_time` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `deleted_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `deleteFile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cloud_file_id` TEXT NOT NULL, `cloud_file_name` TEXT NOT NULL, `cloud_size` INTEGER NOT NULL, `add_time` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cloudChangeFile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_id` TEXT NOT NULL, `file_name` TEXT NOT NULL, `file_size` INTEGER NOT NULL, `media_type` INTEGER NOT NULL, `modified_time` INTEGER NOT NULL, `parents` TEXT NOT NULL)");
        // The master table holds the stored schema hash that Room compares against the hash passed
        // to the delegate on each open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single row, so running creation again
        // overwrites the stored hash instead of adding a second row; the literal equals the first
        // hash argument given after the delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '429598f7b2ab8bfc053bd49f9050da87')");
      }

      // Called when Room discards the schema instead of migrating it; all six tables are dropped,
      // so every stored row is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `albums`");
        _db.execSQL("DROP TABLE IF EXISTS `afiles`");
        _db.execSQL("DROP TABLE IF EXISTS `websites`");
        _db.execSQL("DROP TABLE IF EXISTS `intruders`");
        _db.execSQL("DROP TABLE IF EXISTS `deleteFile`");
        _db.execSQL("DROP TABLE IF EXISTS `cloudChangeFile`");
        // Callbacks run after the drops, so onDestructiveMigration sees a file with no app tables;
        // a null callback list simply skips notification.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Table creation has already happened in createAllTables by the time this runs, so
      // registered callbacks can insert seed rows into the new tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration and validation have succeeded.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection must be stored before the tracker is initialised, because later database
        // calls go through this field.
        AppDatabase_Impl.this.mDatabase = _db;
        // Tracking is set up before user callbacks run, so changes a callback makes are already
        // observed.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing needs preparing before a migration because the schema declares no FTS tables or
      // views.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      // Removes any leftover FTS synchronisation triggers after a migration; with no FTS tables in
      // this schema there are none for it to recreate.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each table's expected layout with what the file actually holds, table by table in
      // a fixed order, and returns at the first mismatch; only when all six match is the result
      // valid.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity equals the table's column count, 21 here; each Column records name,
        // declared type, NOT NULL and primary-key position, where 1 marks id and 0 marks an
        // ordinary column.
        final HashMap<String, TableInfo.Column> _columnsAlbums = new HashMap<String, TableInfo.Column>(21);
        _columnsAlbums.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAlbums.put("album_name", new TableInfo.Column("album_name", "TEXT", true, 0, null, 1));
        _columnsAlbums.put("describe", new TableInfo.Column("describe", "TEXT", true, 0, null, 1));
        _columnsAlbums.put("cover_uri", new TableInfo.Column("cover_uri", "TEXT", true, 0, null, 1));
        _columnsAlbums.put("cover_id", new TableInfo.Column("cover_id", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("creation_time", new TableInfo.Column("creation_time", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("modify_time", new TableInfo.Column("modify_time", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("image_count", new TableInfo.Column("image_count", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("video_count", new TableInfo.Column("video_count", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("previous_id", new TableInfo.Column("previous_id", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("next_id", new TableInfo.Column("next_id", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("layout_type", new TableInfo.Column("layout_type", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("file_sort_type", new TableInfo.Column("file_sort_type", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("sort_import_time", new TableInfo.Column("sort_import_time", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("sort_creation_time", new TableInfo.Column("sort_creation_time", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("sort_file_size", new TableInfo.Column("sort_file_size", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("sort_file_type", new TableInfo.Column("sort_file_type", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("sort_file_name", new TableInfo.Column("sort_file_name", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("cloud_id", new TableInfo.Column("cloud_id", "TEXT", true, 0, null, 1));
        _columnsAlbums.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, 1));
        // Empty sets state that the table must have no foreign keys and no indices; adding either
        // to the CREATE statement requires adding it here too.
        final HashSet _foreignKeysAlbums = new HashSet<>(0);
        final HashSet _indicesAlbums = new HashSet<>(0);
        final TableInfo _infoAlbums = new TableInfo("albums", _columnsAlbums, _foreignKeysAlbums, _indicesAlbums);
        // Reads the live column, key and index layout from the open file so it can be compared
        // with the expected description.
        final TableInfo _existingAlbums = TableInfo.read(_db, "albums");
        // Any difference in a column's name, type, nullability or key position fails validation,
        // and the message carries both layouts so the differing column can be found by comparing
        // Expected with Found.
        if (!_infoAlbums.equals(_existingAlbums)) {
          return new RoomOpenHelper.ValidationResult(false, "albums(com.rallevex.gallery.ui.album.data.Album).\n"
                  + " Expected:\n" + _infoAlbums + "\n"
                  + " Found:\n" + _existingAlbums);
        }
        // Twenty columns, matching the afiles CREATE statement one for one; a column added in one
        // place but not the other fails this check on the next open.
        final HashMap<String, TableInfo.Column> _columnsAfiles = new HashMap<String, TableInfo.Column>(20);
        _columnsAfiles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAfiles.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, 1));
        _columnsAfiles.put("album_id", new TableInfo.Column("album_id", "INTEGER", true, 0, null, 1));
        _columnsAfiles.put("current_path", new TableInfo.Column("current_path", "TEXT", true, 0, null, 1));
        _columnsAfiles.put("original_path", new TableInfo.Column("original_path", "TEXT", true, 0, null, 1));
        _columnsAfiles.put("original_uri", new TableInfo.Column("original_uri", "TEXT", true, 0, null, 1));
        _columnsAfiles.put("import_time", new TableInfo.Column("import_time", "INTEGER", true, 0, null, 1));
        _columnsAfiles.put("creation_time", new TableInfo.Column("creation_time", "INTEGER", true, 0, null, 1));
        _columnsAfiles.put("modify_time", new TableInfo.Column("modify_time", "INTEGER", true, 0, null, 1));
        _columnsAfiles.put("delete_time", new TableInfo.Column("delete_time", "INTEGER", true, 0, null, 1));
        _columnsAfiles.put("media_type", new TableInfo.Column("media_type", "INTEGER", true, 0, null, 1));
        _columnsAfiles.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsAfiles.put("file_size", new TableInfo.Column("file_size", "INTEGER", true, 0, null, 1));
        _columnsAfiles.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsAfiles.put("cloud_file_id", new TableInfo.Column("cloud_file_id", "TEXT", true, 0, null, 1));
        _columnsAfiles.put("cloud_file_name", new TableInfo.Column("cloud_file_name", "TEXT", true, 0, null, 1));
        _columnsAfiles.put("cloud_size", new TableInfo.Column("cloud_size", "INTEGER", true, 0, null, 1));
        _columnsAfiles.put("previously_synced", new TableInfo.Column("previously_synced", "INTEGER", true, 0, null, 1));
        _columnsAfiles.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, 1));
        _columnsAfiles.put("cloud_account", new TableInfo.Column("cloud_account", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysAfiles = new HashSet<>(0);
        final HashSet _indicesAfiles = new HashSet<>(0);
        final TableInfo _infoAfiles = new TableInfo("afiles", _columnsAfiles, _foreignKeysAfiles, _indicesAfiles);
        final TableInfo _existingAfiles = TableInfo.read(_db, "afiles");
        if (!_infoAfiles.equals(_existingAfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "afiles(com.rallevex.gallery.ui.albumfile.data.AlbumFile).\n"
                  + " Expected:\n" + _infoAfiles + "\n"
                  + " Found:\n" + _existingAfiles);
        }
        // The websites layout has ten columns; its describe column is TEXT NOT NULL, as in albums
        // and intruders.
        final HashMap<String, TableInfo.Column> _columnsWebsites = new HashMap<String, TableInfo.Column>(10);
        _columnsWebsites.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWebsites.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsWebsites.put("describe", new TableInfo.Column("describe", "TEXT", true, 0, null, 1));
        _columnsWebsites.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsWebsites.put("icon_path", new TableInfo.Column("icon_path", "TEXT", true, 0, null, 1));
        _columnsWebsites.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsWebsites.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        _columnsWebsites.put("modify_time", new TableInfo.Column("modify_time", "INTEGER", true, 0, null, 1));
        _columnsWebsites.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsWebsites.put("deleted_time", new TableInfo.Column("deleted_time", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysWebsites = new HashSet<>(0);
        final HashSet _indicesWebsites = new HashSet<>(0);
        final TableInfo _infoWebsites = new TableInfo("websites", _columnsWebsites, _foreignKeysWebsites, _indicesWebsites);
        final TableInfo _existingWebsites = TableInfo.read(_db, "websites");
        if (!_infoWebsites.equals(_existingWebsites)) {
          return new RoomOpenHelper.ValidationResult(false, "websites(com.rallevex.gallery.ui.web.data.Website).\n"
                  + " Expected:\n" + _infoWebsites + "\n"
                  + " Found:\n" + _existingWebsites);
        }
        // The intruders layout differs from websites only in image_path and is_new, where websites
        // has url and icon_path; the two are checked separately.
        final HashMap<String, TableInfo.Column> _columnsIntruders = new HashMap<String, TableInfo.Column>(10);
        _columnsIntruders.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsIntruders.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsIntruders.put("describe", new TableInfo.Column("describe", "TEXT", true, 0, null, 1));
        _columnsIntruders.put("image_path", new TableInfo.Column("image_path", "TEXT", true, 0, null, 1));
        _columnsIntruders.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsIntruders.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, 1));
        _columnsIntruders.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        _columnsIntruders.put("modify_time", new TableInfo.Column("modify_time", "INTEGER", true, 0, null, 1));
        _columnsIntruders.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsIntruders.put("deleted_time", new TableInfo.Column("deleted_time", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysIntruders = new HashSet<>(0);
        final HashSet _indicesIntruders = new HashSet<>(0);
        final TableInfo _infoIntruders = new TableInfo("intruders", _columnsIntruders, _foreignKeysIntruders, _indicesIntruders);
        final TableInfo _existingIntruders = TableInfo.read(_db, "intruders");
        if (!_infoIntruders.equals(_existingIntruders)) {
          return new RoomOpenHelper.ValidationResult(false, "intruders(com.rallevex.gallery.ui.pwd.security.data.Intruder).\n"
                  + " Expected:\n" + _infoIntruders + "\n"
                  + " Found:\n" + _existingIntruders);
        }
        // Six columns; cloud_file_id, cloud_file_name and cloud_size use the same names and types
        // as the matching columns in afiles.
        final HashMap<String, TableInfo.Column> _columnsDeleteFile = new HashMap<String, TableInfo.Column>(6);
        _columnsDeleteFile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDeleteFile.put("cloud_file_id", new TableInfo.Column("cloud_file_id", "TEXT", true, 0, null, 1));
        _columnsDeleteFile.put("cloud_file_name", new TableInfo.Column("cloud_file_name", "TEXT", true, 0, null, 1));
        _columnsDeleteFile.put("cloud_size", new TableInfo.Column("cloud_size", "INTEGER", true, 0, null, 1));
        _columnsDeleteFile.put("add_time", new TableInfo.Column("add_time", "INTEGER", true, 0, null, 1));
        _columnsDeleteFile.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDeleteFile = new HashSet<>(0);
        final HashSet _indicesDeleteFile = new HashSet<>(0);
        final TableInfo _infoDeleteFile = new TableInfo("deleteFile", _columnsDeleteFile, _foreignKeysDeleteFile, _indicesDeleteFile);
        final TableInfo _existingDeleteFile = TableInfo.read(_db, "deleteFile");
        if (!_infoDeleteFile.equals(_existingDeleteFile)) {
          return new RoomOpenHelper.ValidationResult(false, "deleteFile(com.rallevex.gallery.ui.cloud.data.DeletedFile).\n"
                  + " Expected:\n" + _infoDeleteFile + "\n"
                  + " Found:\n" + _existingDeleteFile);
        }
        // The last table checked; parents is stored as a single TEXT value.
        final HashMap<String, TableInfo.Column> _columnsCloudChangeFile = new HashMap<String, TableInfo.Column>(7);
        _columnsCloudChangeFile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCloudChangeFile.put("file_id", new TableInfo.Column("file_id", "TEXT", true, 0, null, 1));
        _columnsCloudChangeFile.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, 1));
        _columnsCloudChangeFile.put("file_size", new TableInfo.Column("file_size", "INTEGER", true, 0, null, 1));
        _columnsCloudChangeFile.put("media_type", new TableInfo.Column("media_type", "INTEGER", true, 0, null, 1));
        _columnsCloudChangeFile.put("modified_time", new TableInfo.Column("modified_time", "INTEGER", true, 0, null, 1));
        _columnsCloudChangeFile.put("parents", new TableInfo.Column("parents", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysCloudChangeFile = new HashSet<>(0);
        final HashSet _indicesCloudChangeFile = new HashSet<>(0);
        final TableInfo _infoCloudChangeFile = new TableInfo("cloudChangeFile", _columnsCloudChangeFile, _foreignKeysCloudChangeFile, _indicesCloudChangeFile);
        final TableInfo _existingCloudChangeFile = TableInfo.read(_db, "cloudChangeFile");
        if (!_infoCloudChangeFile.equals(_existingCloudChangeFile)) {
          return new RoomOpenHelper.ValidationResult(false, "cloudChangeFile(com.rallevex.gallery.ui.cloud.data.CloudChangeFile).\n"
                  + " Expected:\n" + _infoCloudChangeFile + "\n"
                  + " Found:\n" + _existingCloudChangeFile);
        }
        // A null message with true tells Room the file matches, after which onOpen runs.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "429598f7b2ab8bfc053bd49f9050da87", "2255d37dec0999ecac328b6d04eccbe4");
    // The configuration carries the app context, the file name from the Room configuration and the
    // delegate-backed callback, so the created helper drives all the callbacks above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the Room configuration, so the storage back end is chosen by whoever
    // builds the database, not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Change notification covers the six tables only; there are no FTS shadow tables and no views,
   * so both maps stay empty.
   */
  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the created tables exactly; a table missing from this list would
    // never notify observers when its rows change.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "albums","afiles","websites","intruders","deleteFile","cloudChangeFile");
  }

  /**
   * Maps each DAO interface to the converter classes its implementation asks for, so Room can
   * check that required converters were supplied when the database was built.
   */
  @Override
  protected Map getRequiredTypeConverters() {
    // Six entries, one per DAO getter in this class.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AlbumFileDao.class, AlbumFileDaoImpl.getEmptyList());
    _typeConvertersMap.put(AlbumDao.class, AlbumDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CloudChangeFileDao.class, CloudChangeFileDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DeleteFileDao.class, DeleteFileDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(IntruderDao.class, (List) IntruderDaoImpl.emptyIntruders());
    _typeConvertersMap.put(WebsiteDao.class, WebsiteDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs are declared, so the returned set is always empty.
   */
  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends Object>> _autoMigrationSpecsSet = new HashSet<Class<? extends Object>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No auto-migrations exist; the specs map passed in is not read and a new empty list is returned
   * each call.
   */
  @Override
  public List getAutoMigrations(final Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  /**
   * Deletes the rows of all six tables but keeps the tables themselves, unlike dropAllTables.
   */
  @Override
  public void clearAllTables() {
    // The false flag says the schema has no foreign keys, which matches the empty foreign-key sets
    // in onValidateSchema, so no constraint handling is needed while rows are removed.
    super.performClear(false, "albums", "afiles", "websites", "intruders", "deleteFile", "cloudChangeFile");
  }

  /**
   * Returns the same AlbumFileDaoImpl on every call for this database instance.
   */
  @Override
  public AlbumFileDao albumFileDao() {
    // Fast path without locking: once the field is set it never changes, so a non-null read can be
    // returned directly.
    if (albumFileDao != null) {
      return albumFileDao;
    } else {
      // Locking on this serialises first creation across all six getters, since they share the
      // same monitor.
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // unlocked read and acquiring the lock; without this, two instances could be built.
        if(albumFileDao == null) {
          albumFileDao = new AlbumFileDaoImpl(this);
        }
        return albumFileDao;
      }
    }
  }

  /**
   * Returns a single AlbumDaoImpl per database instance, built on first request with the same
   * check, lock and check-again steps.
   */
  @Override
  public AlbumDao albumDao() {
    if (albumDao != null) {
      return albumDao;
    } else {
      synchronized(this) {
        if(albumDao == null) {
          albumDao = new AlbumDaoImpl(this);
        }
        return albumDao;
      }
    }
  }

  /**
   * Builds the CloudChangeFileDaoImpl on first request, then returns the stored one on every later
   * call.
   */
  @Override
  public CloudChangeFileDao cloudChangeFileDao() {
    if (cloudChangeFileDao != null) {
      return cloudChangeFileDao;
    } else {
      synchronized(this) {
        if(cloudChangeFileDao == null) {
          cloudChangeFileDao = new CloudChangeFileDaoImpl(this);
        }
        return cloudChangeFileDao;
      }
    }
  }

  /**
   * Returns one DeleteFileDaoImpl per database instance, creating it under the shared lock only
   * when the field is still null.
   */
  @Override
  public DeleteFileDao deleteFileDao() {
    if (deleteFileDao != null) {
      return deleteFileDao;
    } else {
      synchronized(this) {
        if(deleteFileDao == null) {
          deleteFileDao = new DeleteFileDaoImpl(this);
        }
        return deleteFileDao;
      }
    }
  }

  /**
   * Returns the single IntruderDaoImpl for this database, created lazily under the same lock as
   * the other getters.
   */
  @Override
  public IntruderDao intruderDao() {
    if (intruderDao != null) {
      return intruderDao;
    } else {
      synchronized(this) {
        if(intruderDao == null) {
          intruderDao = new IntruderDaoImpl(this);
        }
        return intruderDao;
      }
    }
  }

  /**
   * The getter's name differs from its field's type, but the getter stores and returns its object
   * exactly as the other five do, building one WebsiteDaoImpl on first call.
   */
  @Override
  public WebsiteDao siteDao() {
    if (siteDao != null) {
      return siteDao;
    } else {
      synchronized(this) {
        if(siteDao == null) {
          siteDao = new WebsiteDaoImpl(this);
        }
        return siteDao;
      }
    }
  }
}
