package app.di;

import app.website.WebsiteDao;

import com.rallevex.gallery.data.AppDatabase;

import dagger.internal.Preconditions;

import tg.a_2;

public abstract class WebsiteDaoProvider implements a_2 {
    /**
     * Static factory that forwards to DatabaseModule and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static WebsiteDao provideWebsiteDao(DatabaseModule databaseModule, AppDatabase appDatabase) {
        return (WebsiteDao) Preconditions.checkNotNullFromProvides(databaseModule.provideWebsiteDao(appDatabase));
    }
}
