package app.di;

import app.album.dao.AlbumDao;

import com.rallevex.gallery.data.AppDatabase;

import jg.b_2;

import tg.a_2;

public abstract class AlbumDaoProvider implements a_2 {
    /**
     * Static factory that forwards to DatabaseModule and passes the result through b_2.c.
     */
    public static AlbumDao provideAlbumDao(DatabaseModule databaseModule, AppDatabase appDatabase) {
        return (AlbumDao) b_2.c(databaseModule.provideAlbumDao(appDatabase));
    }
}
