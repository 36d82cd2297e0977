package com.rallevex.gallery.data;

import app.album.dao.AlbumDao;
import album.AlbumDao_Impl;
import app.album.AlbumFileDao;
import albumfile.AlbumFileDao_Impl;
import app.intruder.IntruderDao;
import intruder.IntruderDao_Impl;
import app.repository.CloudChangeFileDao;
import repository.CloudChangeFileDao_Impl;
import app.repository.DeleteFileDao;
import repository.DeleteFileDao_Impl;
import app.website.WebsiteDao;
import website.WebsiteDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import s4.u_2;

/**
 * Binds the six tables below to their DAO implementations. Each DAO is built lazily, at most once
 * per database instance, and reused after that.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * These fields are volatile because the getters read them outside the lock. Without volatile,
   * another thread could see a DAO reference before its construction is visible.
   */
  private volatile AlbumFileDao albumFileDao;

  private volatile AlbumDao albumDao;

  private volatile CloudChangeFileDao cloudChangeFileDao;

  private volatile DeleteFileDao deleteFileDao;

  private volatile IntruderDao intruderDao;

  private volatile WebsiteDao siteDao;

  /**
   * Builds the open helper around a callback that creates, drops, opens and checks the schema. The
   * first hash string passed after the callback must stay identical to the one a() writes into
   * room_master_table.
   */
  @Override
  protected y4.h_2 h(s4.g_2 config) {
    final u_2 _openCallback = new u_2(config, new u_2.b_2(5) {
      @Override
      public void a(y4.g_2 _db) {
        // Every CREATE uses IF NOT EXISTS, so running a() on a file that already has these tables
        // does not fail. All columns are NOT NULL, so rows must supply a value for each one. Any
        // column change here must be mirrored in the maps in g(), or validation fails.
        _db.q("CREATE TABLE IF NOT EXISTS `albums` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `album_name` TEXT NOT NULL, `describe` TEXT NOT NULL, `cover_uri` TEXT NOT NULL, `cover_id` INTEGER NOT NULL, `creation_time` INTEGER NOT NULL, `modify_time` INTEGER NOT NULL, `image_count` INTEGER NOT NULL, `video_count` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `previous_id` INTEGER NOT NULL, `next_id` INTEGER NOT NULL, `layout_type` INTEGER NOT NULL, `file_sort_type` INTEGER NOT NULL, `sort_import_time` INTEGER NOT NULL, `sort_creation_time` INTEGER NOT NULL, `sort_file_size` INTEGER NOT NULL, `sort_file_type` INTEGER NOT NULL, `sort_file_name` INTEGER NOT NULL, `cloud_id` TEXT NOT NULL, `last_sync_time` INTEGER NOT NULL)");
        _db.q("CREATE TABLE IF NOT EXISTS `afiles` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_name` TEXT NOT NULL, `album_id` INTEGER NOT NULL, `current_path` TEXT NOT NULL, `original_path` TEXT NOT NULL, `original_uri` TEXT NOT NULL, `import_time` INTEGER NOT NULL, `creation_time` INTEGER NOT NULL, `modify_time` INTEGER NOT NULL, `delete_time` INTEGER NOT NULL, `media_type` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `file_size` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `cloud_file_id` TEXT NOT NULL, `cloud_file_name` TEXT NOT NULL, `cloud_size` INTEGER NOT NULL, `previously_synced` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `cloud_account` TEXT NOT NULL)");
        _db.q("CREATE TABLE IF NOT EXISTS `websites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `describe` TEXT NOT NULL, `url` TEXT NOT NULL, `icon_path` TEXT NOT NULL, `type` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `modify_time` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `deleted_time` INTEGER NOT NULL)");
        _db.q("CREATE TABLE IF NOT EXISTS `intruders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `describe` TEXT NOT NULL, `image_path` TEXT NOT NULL, `type` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `modify_time` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `deleted_time` INTEGER NOT NULL)");
        _db.q("CREATE TABLE IF NOT EXISTS `deleteFile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cloud_file_id` TEXT NOT NULL, `cloud_file_name` TEXT NOT NULL, `cloud_size` INTEGER NOT NULL, `add_time` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL)");
        _db.q("CREATE TABLE IF NOT EXISTS `cloudChangeFile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_id` TEXT NOT NULL, `file_name` TEXT NOT NULL, `file_size` INTEGER NOT NULL, `media_type` INTEGER NOT NULL, `modified_time` INTEGER NOT NULL, `parents` TEXT NOT NULL)");
        // room_master_table holds a single row under a fixed id. INSERT OR REPLACE overwrites that
        // row rather than adding a second one when a() runs again.
        _db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '429598f7b2ab8bfc053bd49f9050da87')");
      }

      @Override
      public void b(y4.g_2 _db) {
        // Drops all six tables. IF EXISTS keeps a missing table from aborting the rest. The loop
        // over h runs only after every drop has been issued.
        _db.q("DROP TABLE IF EXISTS `albums`");
        _db.q("DROP TABLE IF EXISTS `afiles`");
        _db.q("DROP TABLE IF EXISTS `websites`");
        _db.q("DROP TABLE IF EXISTS `intruders`");
        _db.q("DROP TABLE IF EXISTS `deleteFile`");
        _db.q("DROP TABLE IF EXISTS `cloudChangeFile`");
        // h may be null, in which case no entries are notified. The size is read once before the
        // loop starts.
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(y4.g_2 _db) {
        // Does no schema work of its own. It only passes the handle to each entry of h, and skips
        // this when h is null.
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(y4.g_2 _db) {
        // Field a is set before x(_db) and before the loop runs. This way both run with a already
        // pointing at this handle.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.x(_db);
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(y4.g_2 _db) {
      }

      @Override
      public void f(y4.g_2 _db) {
        w4.b_2.a(_db);
      }

      // Checks each table on disk against the expected columns, in the same order as in a(). It
      // returns a failed result at the first mismatch, so later tables are not checked. Success is
      // returned only when all six tables match.
      @Override
      public u_2.c_2 g(y4.g_2 _db) {
        // The initial capacity 21 equals the number of albums columns. Keys are column names, so
        // putting a name twice would overwrite the first entry and leave one column fewer than the
        // table has. Only id carries 1 in the fourth argument, matching it being the only PRIMARY
        // KEY column in a().
        final HashMap<String, w4.e_2.a_2> _columnsAlbums = new HashMap<String, w4.e_2.a_2>(21);
        _columnsAlbums.put("id", new w4.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAlbums.put("album_name", new w4.e_2.a_2("album_name", "TEXT", true, 0, null, 1));
        _columnsAlbums.put("describe", new w4.e_2.a_2("describe", "TEXT", true, 0, null, 1));
        _columnsAlbums.put("cover_uri", new w4.e_2.a_2("cover_uri", "TEXT", true, 0, null, 1));
        _columnsAlbums.put("cover_id", new w4.e_2.a_2("cover_id", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("creation_time", new w4.e_2.a_2("creation_time", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("modify_time", new w4.e_2.a_2("modify_time", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("image_count", new w4.e_2.a_2("image_count", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("video_count", new w4.e_2.a_2("video_count", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("is_deleted", new w4.e_2.a_2("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("previous_id", new w4.e_2.a_2("previous_id", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("next_id", new w4.e_2.a_2("next_id", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("layout_type", new w4.e_2.a_2("layout_type", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("file_sort_type", new w4.e_2.a_2("file_sort_type", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("sort_import_time", new w4.e_2.a_2("sort_import_time", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("sort_creation_time", new w4.e_2.a_2("sort_creation_time", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("sort_file_size", new w4.e_2.a_2("sort_file_size", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("sort_file_type", new w4.e_2.a_2("sort_file_type", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("sort_file_name", new w4.e_2.a_2("sort_file_name", "INTEGER", true, 0, null, 1));
        _columnsAlbums.put("cloud_id", new w4.e_2.a_2("cloud_id", "TEXT", true, 0, null, 1));
        _columnsAlbums.put("last_sync_time", new w4.e_2.a_2("last_sync_time", "INTEGER", true, 0, null, 1));
        // The albums table declares no foreign keys and no indices, so both expected sets are
        // empty.
        final HashSet _foreignKeysAlbums = new HashSet<>(0);
        final HashSet _indicesAlbums = new HashSet<>(0);
        final w4.e_2 _infoAlbums = new w4.e_2("albums", _columnsAlbums, _foreignKeysAlbums, _indicesAlbums);
        final w4.e_2 _existingAlbums = w4.e_2.a(_db, "albums");
        // A mismatch returns false with the table, the entity class, and both the expected and
        // found descriptions in the message.
        if (!_infoAlbums.equals(_existingAlbums)) {
          return new u_2.c_2(false, "albums(com.rallevex.gallery.ui.album.data.Album).\n"
                  + " Expected:\n" + _infoAlbums + "\n"
                  + " Found:\n" + _existingAlbums);
        }
        // The initial capacity 20 equals the number of afiles columns declared in a().
        final HashMap<String, w4.e_2.a_2> _columnsAfiles = new HashMap<String, w4.e_2.a_2>(20);
        _columnsAfiles.put("id", new w4.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAfiles.put("file_name", new w4.e_2.a_2("file_name", "TEXT", true, 0, null, 1));
        _columnsAfiles.put("album_id", new w4.e_2.a_2("album_id", "INTEGER", true, 0, null, 1));
        _columnsAfiles.put("current_path", new w4.e_2.a_2("current_path", "TEXT", true, 0, null, 1));
        _columnsAfiles.put("original_path", new w4.e_2.a_2("original_path", "TEXT", true, 0, null, 1));
        _columnsAfiles.put("original_uri", new w4.e_2.a_2("original_uri", "TEXT", true, 0, null, 1));
        _columnsAfiles.put("import_time", new w4.e_2.a_2("import_time", "INTEGER", true, 0, null, 1));
        _columnsAfiles.put("creation_time", new w4.e_2.a_2("creation_time", "INTEGER", true, 0, null, 1));
        _columnsAfiles.put("modify_time", new w4.e_2.a_2("modify_time", "INTEGER", true, 0, null, 1));
        _columnsAfiles.put("delete_time", new w4.e_2.a_2("delete_time", "INTEGER", true, 0, null, 1));
        _columnsAfiles.put("media_type", new w4.e_2.a_2("media_type", "INTEGER", true, 0, null, 1));
        _columnsAfiles.put("duration", new w4.e_2.a_2("duration", "INTEGER", true, 0, null, 1));
        _columnsAfiles.put("file_size", new w4.e_2.a_2("file_size", "INTEGER", true, 0, null, 1));
        _columnsAfiles.put("is_deleted", new w4.e_2.a_2("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsAfiles.put("cloud_file_id", new w4.e_2.a_2("cloud_file_id", "TEXT", true, 0, null, 1));
        _columnsAfiles.put("cloud_file_name", new w4.e_2.a_2("cloud_file_name", "TEXT", true, 0, null, 1));
        _columnsAfiles.put("cloud_size", new w4.e_2.a_2("cloud_size", "INTEGER", true, 0, null, 1));
        _columnsAfiles.put("previously_synced", new w4.e_2.a_2("previously_synced", "INTEGER", true, 0, null, 1));
        _columnsAfiles.put("last_sync_time", new w4.e_2.a_2("last_sync_time", "INTEGER", true, 0, null, 1));
        _columnsAfiles.put("cloud_account", new w4.e_2.a_2("cloud_account", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysAfiles = new HashSet<>(0);
        final HashSet _indicesAfiles = new HashSet<>(0);
        final w4.e_2 _infoAfiles = new w4.e_2("afiles", _columnsAfiles, _foreignKeysAfiles, _indicesAfiles);
        final w4.e_2 _existingAfiles = w4.e_2.a(_db, "afiles");
        // Any difference here stops validation before websites, intruders, deleteFile and
        // cloudChangeFile are checked.
        if (!_infoAfiles.equals(_existingAfiles)) {
          return new u_2.c_2(false, "afiles(com.rallevex.gallery.ui.albumfile.data.AlbumFile).\n"
                  + " Expected:\n" + _infoAfiles + "\n"
                  + " Found:\n" + _existingAfiles);
        }
        // The initial capacity 10 matches the websites columns. intruders below also has 10, with
        // image_path and is_new in place of url and icon_path.
        final HashMap<String, w4.e_2.a_2> _columnsWebsites = new HashMap<String, w4.e_2.a_2>(10);
        _columnsWebsites.put("id", new w4.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsWebsites.put("name", new w4.e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsWebsites.put("describe", new w4.e_2.a_2("describe", "TEXT", true, 0, null, 1));
        _columnsWebsites.put("url", new w4.e_2.a_2("url", "TEXT", true, 0, null, 1));
        _columnsWebsites.put("icon_path", new w4.e_2.a_2("icon_path", "TEXT", true, 0, null, 1));
        _columnsWebsites.put("type", new w4.e_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsWebsites.put("create_time", new w4.e_2.a_2("create_time", "INTEGER", true, 0, null, 1));
        _columnsWebsites.put("modify_time", new w4.e_2.a_2("modify_time", "INTEGER", true, 0, null, 1));
        _columnsWebsites.put("is_deleted", new w4.e_2.a_2("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsWebsites.put("deleted_time", new w4.e_2.a_2("deleted_time", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysWebsites = new HashSet<>(0);
        final HashSet _indicesWebsites = new HashSet<>(0);
        final w4.e_2 _infoWebsites = new w4.e_2("websites", _columnsWebsites, _foreignKeysWebsites, _indicesWebsites);
        final w4.e_2 _existingWebsites = w4.e_2.a(_db, "websites");
        if (!_infoWebsites.equals(_existingWebsites)) {
          return new u_2.c_2(false, "websites(com.rallevex.gallery.ui.web.data.Website).\n"
                  + " Expected:\n" + _infoWebsites + "\n"
                  + " Found:\n" + _existingWebsites);
        }
        final HashMap<String, w4.e_2.a_2> _columnsIntruders = new HashMap<String, w4.e_2.a_2>(10);
        _columnsIntruders.put("id", new w4.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsIntruders.put("name", new w4.e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsIntruders.put("describe", new w4.e_2.a_2("describe", "TEXT", true, 0, null, 1));
        _columnsIntruders.put("image_path", new w4.e_2.a_2("image_path", "TEXT", true, 0, null, 1));
        _columnsIntruders.put("type", new w4.e_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsIntruders.put("is_new", new w4.e_2.a_2("is_new", "INTEGER", true, 0, null, 1));
        _columnsIntruders.put("create_time", new w4.e_2.a_2("create_time", "INTEGER", true, 0, null, 1));
        _columnsIntruders.put("modify_time", new w4.e_2.a_2("modify_time", "INTEGER", true, 0, null, 1));
        _columnsIntruders.put("is_deleted", new w4.e_2.a_2("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsIntruders.put("deleted_time", new w4.e_2.a_2("deleted_time", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysIntruders = new HashSet<>(0);
        final HashSet _indicesIntruders = new HashSet<>(0);
        final w4.e_2 _infoIntruders = new w4.e_2("intruders", _columnsIntruders, _foreignKeysIntruders, _indicesIntruders);
        final w4.e_2 _existingIntruders = w4.e_2.a(_db, "intruders");
        if (!_infoIntruders.equals(_existingIntruders)) {
          return new u_2.c_2(false, "intruders(com.rallevex.gallery.ui.pwd.security.data.Intruder).\n"
                  + " Expected:\n" + _infoIntruders + "\n"
                  + " Found:\n" + _existingIntruders);
        }
        // deleteFile has 6 columns and cloudChangeFile has 7, and each map is sized to match. Its
        // cloud_file_id, cloud_file_name and cloud_size columns share names and types with those
        // in afiles.
        final HashMap<String, w4.e_2.a_2> _columnsDeleteFile = new HashMap<String, w4.e_2.a_2>(6);
        _columnsDeleteFile.put("id", new w4.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDeleteFile.put("cloud_file_id", new w4.e_2.a_2("cloud_file_id", "TEXT", true, 0, null, 1));
        _columnsDeleteFile.put("cloud_file_name", new w4.e_2.a_2("cloud_file_name", "TEXT", true, 0, null, 1));
        _columnsDeleteFile.put("cloud_size", new w4.e_2.a_2("cloud_size", "INTEGER", true, 0, null, 1));
        _columnsDeleteFile.put("add_time", new w4.e_2.a_2("add_time", "INTEGER", true, 0, null, 1));
        _columnsDeleteFile.put("is_deleted", new w4.e_2.a_2("is_deleted", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDeleteFile = new HashSet<>(0);
        final HashSet _indicesDeleteFile = new HashSet<>(0);
        final w4.e_2 _infoDeleteFile = new w4.e_2("deleteFile", _columnsDeleteFile, _foreignKeysDeleteFile, _indicesDeleteFile);
        final w4.e_2 _existingDeleteFile = w4.e_2.a(_db, "deleteFile");
        if (!_infoDeleteFile.equals(_existingDeleteFile)) {
          return new u_2.c_2(false, "deleteFile(com.rallevex.gallery.ui.cloud.data.DeletedFile).\n"
                  + " Expected:\n" + _infoDeleteFile + "\n"
                  + " Found:\n" + _existingDeleteFile);
        }
        final HashMap<String, w4.e_2.a_2> _columnsCloudChangeFile = new HashMap<String, w4.e_2.a_2>(7);
        _columnsCloudChangeFile.put("id", new w4.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCloudChangeFile.put("file_id", new w4.e_2.a_2("file_id", "TEXT", true, 0, null, 1));
        _columnsCloudChangeFile.put("file_name", new w4.e_2.a_2("file_name", "TEXT", true, 0, null, 1));
        _columnsCloudChangeFile.put("file_size", new w4.e_2.a_2("file_size", "INTEGER", true, 0, null, 1));
        _columnsCloudChangeFile.put("media_type", new w4.e_2.a_2("media_type", "INTEGER", true, 0, null, 1));
        _columnsCloudChangeFile.put("modified_time", new w4.e_2.a_2("modified_time", "INTEGER", true, 0, null, 1));
        _columnsCloudChangeFile.put("parents", new w4.e_2.a_2("parents", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysCloudChangeFile = new HashSet<>(0);
        final HashSet _indicesCloudChangeFile = new HashSet<>(0);
        final w4.e_2 _infoCloudChangeFile = new w4.e_2("cloudChangeFile", _columnsCloudChangeFile, _foreignKeysCloudChangeFile, _indicesCloudChangeFile);
        final w4.e_2 _existingCloudChangeFile = w4.e_2.a(_db, "cloudChangeFile");
        if (!_infoCloudChangeFile.equals(_existingCloudChangeFile)) {
          return new u_2.c_2(false, "cloudChangeFile(com.rallevex.gallery.ui.cloud.data.CloudChangeFile).\n"
                  + " Expected:\n" + _infoCloudChangeFile + "\n"
                  + " Found:\n" + _existingCloudChangeFile);
        }
        // This point is reached only when all six tables matched. The null message goes with a
        // successful result.
        return new u_2.c_2(true, null);
      }
    }, "429598f7b2ab8bfc053bd49f9050da87", "2255d37dec0999ecac328b6d04eccbe4");
    // Combines config.a, config.b and the open callback into one configuration, then hands it to
    // the factory in config.c. Validation and table creation therefore happen inside the helper
    // that factory returns.
    final y4.h_2.b_2 _sqliteConfig = y4.h_2.b_2.a(config.a).c(config.b).b(_openCallback).a();
    final y4.h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.InvalidationTracker g() {
    // No shadow tables or views exist, so both maps are empty. The six names passed to the tracker
    // must match the table names in a() exactly, or changes to a misnamed table would not be
    // tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "albums","afiles","websites","intruders","deleteFile","cloudChangeFile");
  }

  @Override
  protected Map q() {
    // Maps each DAO interface to the converter classes its implementation reports needing. A new
    // DAO needs its own entry here.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AlbumFileDao.class, AlbumFileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlbumDao.class, AlbumDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CloudChangeFileDao.class, CloudChangeFileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeleteFileDao.class, DeleteFileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IntruderDao.class, IntruderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WebsiteDao.class, WebsiteDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set p() {
    // No auto-migration specs are declared, and j() below returns an empty list, so no automatic
    // migrations are supplied from this class.
    final HashSet<Class<? extends Object>> _autoMigrationSpecsSet = new HashSet<Class<? extends Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List j(final Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  /**
   * This uses double-checked locking. The first read skips the lock once the DAO exists. The
   * second null check inside the lock ensures that two threads racing here create only one
   * AlbumFileDao_Impl. The field is never reset in this class.
   */
  @Override
  public AlbumFileDao albumFileDao() {
    if (albumFileDao != null) {
      return albumFileDao;
    } else {
      synchronized(this) {
        if(albumFileDao == null) {
          albumFileDao = new AlbumFileDao_Impl(this);
        }
        return albumFileDao;
      }
    }
  }

  /**
   * Uses the same lazy pattern as albumFileDao(). The lock is the database instance itself, shared
   * by all six getters, so the first creation of one DAO can briefly block the first creation of
   * another.
   */
  @Override
  public AlbumDao albumDao() {
    if (albumDao != null) {
      return albumDao;
    } else {
      synchronized(this) {
        if(albumDao == null) {
          albumDao = new AlbumDao_Impl(this);
        }
        return albumDao;
      }
    }
  }

  /**
   * Uses the same lazy pattern, so at most one CloudChangeFileDao_Impl is created per database
   * instance.
   */
  @Override
  public CloudChangeFileDao cloudChangeFileDao() {
    if (cloudChangeFileDao != null) {
      return cloudChangeFileDao;
    } else {
      synchronized(this) {
        if(cloudChangeFileDao == null) {
          cloudChangeFileDao = new CloudChangeFileDao_Impl(this);
        }
        return cloudChangeFileDao;
      }
    }
  }

  /**
   * Uses the same lazy pattern, so at most one DeleteFileDao_Impl is created per database
   * instance.
   */
  @Override
  public DeleteFileDao deleteFileDao() {
    if (deleteFileDao != null) {
      return deleteFileDao;
    } else {
      synchronized(this) {
        if(deleteFileDao == null) {
          deleteFileDao = new DeleteFileDao_Impl(this);
        }
        return deleteFileDao;
      }
    }
  }

  /**
   * Uses the same lazy pattern, so at most one IntruderDao_Impl is created per database instance.
   */
  @Override
  public IntruderDao intruderDao() {
    if (intruderDao != null) {
      return intruderDao;
    } else {
      synchronized(this) {
        if(intruderDao == null) {
          intruderDao = new IntruderDao_Impl(this);
        }
        return intruderDao;
      }
    }
  }

  /**
   * The field siteDao holds a WebsiteDao_Impl. Callers reach the websites table through this
   * getter rather than through a method named for websites.
   */
  @Override
  public WebsiteDao siteDao() {
    if (siteDao != null) {
      return siteDao;
    } else {
      synchronized(this) {
        if(siteDao == null) {
          siteDao = new WebsiteDao_Impl(this);
        }
        return siteDao;
      }
    }
  }
}
