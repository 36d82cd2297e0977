package app.di;

import app.album.dao.AlbumDao;

import com.rallevex.gallery.data.AppDatabase;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class AlbumDaoProvider implements Factory {
    /**
     * Static factory that forwards to DatabaseModule and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static AlbumDao provideAlbumDao(DatabaseModule databaseModule, AppDatabase appDatabase) {
        return (AlbumDao) Preconditions.checkNotNullFromProvides(databaseModule.provideAlbumDao(appDatabase));
    }
}
