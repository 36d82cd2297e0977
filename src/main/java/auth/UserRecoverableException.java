package auth;

import com.google.android.gms.auth.UserRecoverableAuthException;

/**
 * Carries a UserRecoverableAuthException; getCause returns it already cast, so callers need no
 * cast to reach its recovery data.
 */
public class UserRecoverableException extends GoogleAuthIOException {
    public UserRecoverableException(UserRecoverableAuthException e) {
        super(e);
    }

    @Override
    public UserRecoverableAuthException getCause() {
        return (UserRecoverableAuthException) super.getCause();
    }
}
