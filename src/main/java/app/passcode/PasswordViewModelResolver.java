package app.passcode;

import jg.b_2;
import tg.a_2;

public abstract class PasswordViewModelResolver implements a_2 {
    public static String resolveViewModel() {
        // Passes that class name to b_2.c. The cast throws unless a String comes back.
        return (String) b_2.c(PasswordViewModelNames.viewModelClassName());
    }
}
