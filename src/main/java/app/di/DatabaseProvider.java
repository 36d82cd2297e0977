package app.di;

import android.content.Context;

import com.rallevex.gallery.data.AppDatabase;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class DatabaseProvider implements Factory {
    /**
     * Static factory that forwards to DatabaseModule and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static AppDatabase provideDatabase(DatabaseModule databaseModule, Context context) {
        return (AppDatabase) Preconditions.checkNotNullFromProvides(databaseModule.provideDatabase(context));
    }
}
