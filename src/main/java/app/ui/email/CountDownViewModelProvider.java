package app.ui.email;

import preconditions.ClassNameResolver;

import providers.ClassNameProvider;

public abstract class CountDownViewModelProvider implements ClassNameProvider {

    /**
     * Returns the CountDownViewModel key name, passed through a not-null check.
     */
    public static String get_viewModelName() {
        return (String) ClassNameResolver.checkNotNull(CountDownViewModelKey.injectCountDownViewModel());
    }
}
