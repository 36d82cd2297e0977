package app.di;

import app.album.AlbumFileDao;

import com.rallevex.gallery.data.AppDatabase;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class AlbumFileDaoProvider implements Factory {
    /**
     * Static factory that forwards to the DatabaseModule instance and passes the DAO through
     * Preconditions.checkNotNullFromProvides.
     */
    public static AlbumFileDao provideAlbumFileDao(DatabaseModule databaseModule, AppDatabase appDatabase) {
        return (AlbumFileDao) Preconditions.checkNotNullFromProvides(databaseModule.provideAlbumFileDao(appDatabase));
    }
}
