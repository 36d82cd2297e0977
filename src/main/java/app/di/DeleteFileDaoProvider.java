package app.di;

import app.repository.DeleteFileDao;

import com.rallevex.gallery.data.AppDatabase;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class DeleteFileDaoProvider implements Factory {
    /**
     * Static factory that forwards to DatabaseModule and passes the returned DAO through Preconditions.checkNotNullFromProvides.
     */
    public static DeleteFileDao provideDeleteFileDao(DatabaseModule databaseModule, AppDatabase appDatabase) {
        return (DeleteFileDao) Preconditions.checkNotNullFromProvides(databaseModule.provideDeleteFileDao(appDatabase));
    }
}
