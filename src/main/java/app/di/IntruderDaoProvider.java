package app.di;

import app.intruder.IntruderDao;

import com.rallevex.gallery.data.AppDatabase;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class IntruderDaoProvider implements Factory {
    /**
     * Static factory that forwards to DatabaseModule and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static IntruderDao provideIntruderDao(DatabaseModule databaseModule, AppDatabase appDatabase) {
        return (IntruderDao) Preconditions.checkNotNullFromProvides(databaseModule.provideIntruderDao(appDatabase));
    }
}
