package app.passcode;

import dagger.internal.Preconditions;
import tg.a_2;

public abstract class PasswordViewModelResolver implements a_2 {
    public static String resolveViewModel() {
        // Passes that class name to Preconditions.checkNotNullFromProvides. The cast throws unless a String comes back.
        return (String) Preconditions.checkNotNullFromProvides(PasswordViewModelNames.viewModelClassName());
    }
}
