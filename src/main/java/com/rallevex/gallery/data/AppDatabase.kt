/*
 * Opens the app's Room database as a process-wide singleton, choosing between two database files.
 * getDatabase reads the App's isSecondSpace flag and returns either the 'app-db-fake' or the
 * 'app-db' instance, building each lazily through buildDatabase. Every build registers four
 * migrations, so a file at any version from 1 to 4 is upgraded step by step to 5 when opened. Both
 * cached instances share the companion-object lock.
 */
package com.rallevex.gallery.data

import app.album.dao.AlbumDao
import app.album.AlbumFileDao
import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.rallevex.gallery.App
import app.intruder.IntruderDao
import app.repository.CloudChangeFileDao
import app.repository.DeleteFileDao
import app.website.WebsiteDao

/**
 * Room.databaseBuilder generates the concrete subclass, so these abstract DAO getters are
 * implemented there rather than here.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun albumFileDao(): AlbumFileDao
    abstract fun albumDao(): AlbumDao
    abstract fun cloudChangeFileDao(): CloudChangeFileDao
    abstract fun deleteFileDao(): DeleteFileDao
    abstract fun intruderDao(): IntruderDao
    abstract fun siteDao(): WebsiteDao

    companion object Provider {
        /**
         * Instance backed by the 'app-db' file; volatile so the unsynchronized first check in
         * getDatabase sees a fully published value from another thread.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null
        /**
         * Same as INSTANCE but for the 'app-db-fake' file used in second-space mode; being a
         * separate file, it shares no rows with the normal database.
         */
        @Volatile
        private var FAKE_INSTANCE: AppDatabase? = null
        private val MIGRATION_1_2 = object : Migration(1,2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite only allows adding a NOT NULL column when it has a default, so existing
                // afiles rows get delete_time 0.
                db.execSQL("alter table afiles add column delete_time INTEGER not null default 0")
            }
        }
        private val MIGRATION_2_3 = object : Migration(2,3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Version 3 introduces the websites table; IF NOT EXISTS lets the statement run
                // even if the table is already there.
                db.execSQL("CREATE TABLE IF NOT EXISTS websites (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                        "                    name TEXT NOT NULL,\n" +
                        "                    describe TEXT NOT NULL,\n" +
                        "                    url TEXT NOT NULL,\n" +
                        "                    icon_path TEXT NOT NULL,\n" +
                        "                    type INTEGER NOT NULL,\n" +
                        "                    create_time INTEGER NOT NULL,\n" +
                        "                    modify_time INTEGER NOT NULL,\n" +
                        "                    is_deleted INTEGER NOT NULL,\n" +
                        "                    deleted_time INTEGER NOT NULL)")
            }
        }
        private val MIGRATION_3_4 = object : Migration(3,4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Same pattern for intruders in version 4; the column list must match what Room
                // expects for the entity, or opening fails Room's schema check.
                db.execSQL("CREATE TABLE IF NOT EXISTS intruders (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                        "                    name TEXT NOT NULL,\n" +
                        "                    describe TEXT NOT NULL,\n" +
                        "                    image_path TEXT NOT NULL,\n" +
                        "                    type INTEGER NOT NULL,\n" +
                        "                    is_new INTEGER NOT NULL,\n" +
                        "                    create_time INTEGER NOT NULL,\n" +
                        "                    modify_time INTEGER NOT NULL,\n" +
                        "                    is_deleted INTEGER NOT NULL,\n" +
                        "                    deleted_time INTEGER NOT NULL)")
            }
        }

        /**
         * Version 5 adds cloud-related columns to albums and afiles, each NOT NULL with an
         * empty-string or zero default so existing rows stay valid, then creates two new tables.
         */
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("alter table albums add column cloud_id TEXT not null default ''")
                db.execSQL("alter table albums add column last_sync_time INTEGER not null default 0")

                db.execSQL("alter table afiles add column cloud_file_id TEXT not null default ''")
                db.execSQL("alter table afiles add column cloud_file_name TEXT not null default ''")
                db.execSQL("alter table afiles add column cloud_size INTEGER not null default 0")
                db.execSQL("alter table afiles add column previously_synced INTEGER not null default 0")
                db.execSQL("alter table afiles add column last_sync_time INTEGER not null default 0")
                db.execSQL("alter table afiles add column cloud_account TEXT not null default ''")

                db.execSQL("CREATE TABLE IF NOT EXISTS deleteFile (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                        "                    cloud_file_id TEXT NOT NULL,\n" +
                        "                    cloud_file_name TEXT NOT NULL,\n" +
                        "                    cloud_size INTEGER NOT NULL,\n" +
                        "                    add_time INTEGER NOT NULL,\n" +
                        "                    is_deleted INTEGER NOT NULL)")

                db.execSQL("CREATE TABLE IF NOT EXISTS cloudChangeFile (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                        "                    file_id TEXT NOT NULL,\n" +
                        "                    file_name TEXT NOT NULL,\n" +
                        "                    file_size INTEGER NOT NULL,\n" +
                        "                    media_type INTEGER NOT NULL,\n" +
                        "                    modified_time INTEGER NOT NULL,\n" +
                        "                    parents TEXT NOT NULL)")
            }
        }

        /**
         * Room selects migrations by their from and to versions, not by the order they were added.
         * Because no destructive fallback is set, a version without a registered path makes Room
         * fail on open.
         */
        private fun buildDatabase(context: Context, dbName: String): AppDatabase {
            return Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                dbName
            )
                .addCallback(DatabaseCallback())
                .addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_2_3)
                .addMigrations(MIGRATION_3_4)
                .addMigrations(MIGRATION_4_5)
                .build()
        }

        /**
         * With useFake false, the normal database is returned even in second-space mode.
         */
        fun getDatabase(context: Context, useFake: Boolean = true): AppDatabase {
            // In fake mode a separate database file is used.
            if (useFake) {
                // The cast throws if the application class is not App.
                val appContext = context.applicationContext as App
                val isFakeMode = appContext.appContext.isSecondSpace
                if (isFakeMode) {
                    // Double-checked locking: the second null check inside synchronized stops two
                    // threads from each building the same file.
                    return FAKE_INSTANCE ?: synchronized(this) {
                        FAKE_INSTANCE ?: buildDatabase(context, "app-db-fake").also { FAKE_INSTANCE = it }
                    }
                }
            }

            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context, "app-db").also { INSTANCE = it }
            }
        }

        private class DatabaseCallback(): RoomDatabase.Callback() {
            override fun onOpen(db: SupportSQLiteDatabase) {
                super.onOpen(db)
            }
        }
    }
}
