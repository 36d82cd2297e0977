package app.di;

import app.repository.DeleteFileDao;

import com.rallevex.gallery.data.AppDatabase;

import dagger.internal.Preconditions;

import tg.a_2;

public abstract class DeleteFileDaoProvider implements a_2 {
    /**
     * Static factory that forwards to DatabaseModule and passes the returned DAO through Preconditions.checkNotNullFromProvides.
     */
    public static DeleteFileDao provideDeleteFileDao(DatabaseModule databaseModule, AppDatabase appDatabase) {
        return (DeleteFileDao) Preconditions.checkNotNullFromProvides(databaseModule.provideDeleteFileDao(appDatabase));
    }
}
