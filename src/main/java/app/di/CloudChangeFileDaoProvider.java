package app.di;

import app.repository.CloudChangeFileDao;

import com.rallevex.gallery.data.AppDatabase;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class CloudChangeFileDaoProvider implements Factory {
    /**
     * Static factory that forwards to the DatabaseModule instance and passes the returned DAO
     * through Preconditions.checkNotNullFromProvides.
     */
    public static CloudChangeFileDao provideCloudChangeFileDao(DatabaseModule databaseModule, AppDatabase appDatabase) {
        return (CloudChangeFileDao) Preconditions.checkNotNullFromProvides(databaseModule.provideCloudChangeFileDao(appDatabase));
    }
}
