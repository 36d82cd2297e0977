package app.passcode;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class PasswordViewModelResolver implements Factory {
    public static String resolveViewModel() {
        // Passes that class name to Preconditions.checkNotNullFromProvides. The cast throws unless a String comes back.
        return (String) Preconditions.checkNotNullFromProvides(PasswordViewModelNames.viewModelClassName());
    }
}
