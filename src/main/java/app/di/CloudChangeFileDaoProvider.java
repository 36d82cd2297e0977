package app.di;

import app.repository.CloudChangeFileDao;

import com.rallevex.gallery.data.AppDatabase;

import jg.b_2;

import tg.a_2;

public abstract class CloudChangeFileDaoProvider implements a_2 {
    /**
     * Static factory that forwards to the DatabaseModule instance and passes the returned DAO
     * through b_2.c.
     */
    public static CloudChangeFileDao provideCloudChangeFileDao(DatabaseModule databaseModule, AppDatabase appDatabase) {
        return (CloudChangeFileDao) b_2.c(databaseModule.provideCloudChangeFileDao(appDatabase));
    }
}
