package app.di;

import app.intruder.IntruderDao;

import com.rallevex.gallery.data.AppDatabase;

import jg.b_2;

import tg.a_2;

public abstract class IntruderDaoProvider implements a_2 {
    /**
     * Static factory that forwards to DatabaseModule and passes the result through b_2.c.
     */
    public static IntruderDao provideIntruderDao(DatabaseModule databaseModule, AppDatabase appDatabase) {
        return (IntruderDao) b_2.c(databaseModule.provideIntruderDao(appDatabase));
    }
}
