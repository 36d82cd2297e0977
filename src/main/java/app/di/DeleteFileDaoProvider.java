package app.di;

import app.repository.DeleteFileDao;

import com.rallevex.gallery.data.AppDatabase;

import jg.b_2;

import tg.a_2;

public abstract class DeleteFileDaoProvider implements a_2 {
    /**
     * Static factory that forwards to DatabaseModule and passes the returned DAO through b_2.c.
     */
    public static DeleteFileDao provideDeleteFileDao(DatabaseModule databaseModule, AppDatabase appDatabase) {
        return (DeleteFileDao) b_2.c(databaseModule.provideDeleteFileDao(appDatabase));
    }
}
