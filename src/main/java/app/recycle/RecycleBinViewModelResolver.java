/*
 * Returns that class name through Dagger's checkNotNullFromProvides, which throws on null; the
 * constant is not null, so it passes through unchanged.
 */
package app.recycle;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class RecycleBinViewModelResolver implements Factory {
    public static String resolveClassName(){
        return Preconditions.checkNotNullFromProvides(RecycleBinViewModelClassName.getClassName());
    }
}
