package app.di;

import android.content.Context;

import app.album.AlbumFileDao;

import app.album.dao.AlbumDao;

import app.intruder.IntruderDao;

import app.repository.CloudChangeFileDao;
import app.repository.DeleteFileDao;

import app.website.WebsiteDao;

import com.rallevex.gallery.data.AppDatabase;

import ih.l_2;

public final class DatabaseModule {
    /**
     * Each DAO method here only forwards to a getter on the given database and keeps no state of
     * its own.
     */
    public final AlbumFileDao provideAlbumFileDao(AppDatabase appDatabase) {
        l_2.g(appDatabase, "appDatabase");
        return appDatabase.albumFileDao();
    }

    public final AlbumDao provideAlbumDao(AppDatabase appDatabase) {
        l_2.g(appDatabase, "appDatabase");
        return appDatabase.albumDao();
    }

    /**
     * The single database instance comes from AppDatabase.provider. Every DAO method in this
     * module takes that instance as its argument.
     */
    public final AppDatabase provideDatabase(Context context) {
        l_2.g(context, "context");
        return AppDatabase.Provider.getDatabase(context, true);
    }

    public final CloudChangeFileDao provideCloudChangeFileDao(AppDatabase appDatabase) {
        l_2.g(appDatabase, "appDatabase");
        return appDatabase.cloudChangeFileDao();
    }

    public final DeleteFileDao provideDeleteFileDao(AppDatabase appDatabase) {
        l_2.g(appDatabase, "appDatabase");
        return appDatabase.deleteFileDao();
    }

    public final IntruderDao provideIntruderDao(AppDatabase appDatabase) {
        l_2.g(appDatabase, "appDatabase");
        return appDatabase.intruderDao();
    }

    public final WebsiteDao provideWebsiteDao(AppDatabase appDatabase) {
        l_2.g(appDatabase, "appDatabase");
        return appDatabase.siteDao();
    }
}
