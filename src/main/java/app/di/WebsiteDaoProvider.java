package app.di;

import app.website.WebsiteDao;

import com.rallevex.gallery.data.AppDatabase;

import jg.b_2;

import tg.a_2;

public abstract class WebsiteDaoProvider implements a_2 {
    /**
     * Static factory that forwards to DatabaseModule and passes the result through b_2.c.
     */
    public static WebsiteDao provideWebsiteDao(DatabaseModule databaseModule, AppDatabase appDatabase) {
        return (WebsiteDao) b_2.c(databaseModule.provideWebsiteDao(appDatabase));
    }
}
