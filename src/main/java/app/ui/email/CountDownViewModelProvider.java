/*
 * Exposes the class-name string from CountDownViewModelKey, with a non-null check applied to it as
 * a provided value.
 */
package app.ui.email;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class CountDownViewModelProvider implements Factory {

    public static String get_viewModelName() {
        return (String) Preconditions.checkNotNullFromProvides(CountDownViewModelKey.injectCountDownViewModel());
    }
}
