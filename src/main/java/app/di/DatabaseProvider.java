package app.di;

import android.content.Context;

import com.rallevex.gallery.data.AppDatabase;

import dagger.internal.Preconditions;

import tg.a_2;

public abstract class DatabaseProvider implements a_2 {
    /**
     * Static factory that forwards to DatabaseModule and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static AppDatabase provideDatabase(DatabaseModule databaseModule, Context context) {
        return (AppDatabase) Preconditions.checkNotNullFromProvides(databaseModule.provideDatabase(context));
    }
}
