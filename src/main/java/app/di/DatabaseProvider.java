package app.di;

import android.content.Context;

import com.rallevex.gallery.data.AppDatabase;

import jg.b_2;

import tg.a_2;

public abstract class DatabaseProvider implements a_2 {
    /**
     * Static factory that forwards to DatabaseModule and passes the result through b_2.c.
     */
    public static AppDatabase provideDatabase(DatabaseModule databaseModule, Context context) {
        return (AppDatabase) b_2.c(databaseModule.provideDatabase(context));
    }
}
