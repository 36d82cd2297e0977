/*
 * Supplies the app database and its DAOs to the dependency graph. provideDatabase builds the
 * AppDatabase from a Context, and every other method takes that database and returns one of its
 * DAOs. The static *Provider factories call these methods and reject a null result. Because each
 * DAO method takes the database as a parameter, the database must be provided before any DAO can
 * be.
 */
package app.di;

import android.content.Context;

import app.album.AlbumFileDao;

import app.album.dao.AlbumDao;

import app.intruder.IntruderDao;

import app.repository.CloudChangeFileDao;
import app.repository.DeleteFileDao;

import app.website.WebsiteDao;

import com.rallevex.gallery.data.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseModule {
    public final AlbumFileDao provideAlbumFileDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.albumFileDao();
    }

    public final AlbumDao provideAlbumDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.albumDao();
    }

    public final AppDatabase provideDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The true flag is passed straight to AppDatabase.Provider.getDatabase, so its effect is
        // decided there.
        return AppDatabase.Provider.getDatabase(context, true);
    }

    public final CloudChangeFileDao provideCloudChangeFileDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.cloudChangeFileDao();
    }

    public final DeleteFileDao provideDeleteFileDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.deleteFileDao();
    }

    public final IntruderDao provideIntruderDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.intruderDao();
    }

    public final WebsiteDao provideWebsiteDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        // The website DAO comes from the database's siteDao accessor, which has a different name
        // from the provider method.
        return appDatabase.siteDao();
    }
}
