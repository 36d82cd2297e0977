package app.ui.email;

import preconditions.ClassNameResolver;

import providers.ClassNameProvider;

public abstract class UserViewModelProvider implements ClassNameProvider {

    /**
     * Returns the UserViewModel key name, passed through a not-null check.
     */
    public static String get_viewModelName() {
        return (String) ClassNameResolver.checkNotNull(UserViewModelKey.injectUserViewModel());
    }
}
