package app.di;

import app.album.AlbumFileDao;

import com.rallevex.gallery.data.AppDatabase;

import jg.b_2;

import tg.a_2;

public abstract class AlbumFileDaoProvider implements a_2 {
    /**
     * Static factory that forwards to the DatabaseModule instance and passes the DAO through
     * b_2.c.
     */
    public static AlbumFileDao provideAlbumFileDao(DatabaseModule databaseModule, AppDatabase appDatabase) {
        return (AlbumFileDao) b_2.c(databaseModule.provideAlbumFileDao(appDatabase));
    }
}
