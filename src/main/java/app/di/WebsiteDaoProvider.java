package app.di;

import app.website.WebsiteDao;

import com.rallevex.gallery.data.AppDatabase;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class WebsiteDaoProvider implements Factory {
    /**
     * Static factory that forwards to DatabaseModule and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static WebsiteDao provideWebsiteDao(DatabaseModule databaseModule, AppDatabase appDatabase) {
        return (WebsiteDao) Preconditions.checkNotNullFromProvides(databaseModule.provideWebsiteDao(appDatabase));
    }
}
