package auth;

import authutil.AuthTokenException;

import com.google.api.client.util.Preconditions;

import java.io.IOException;

public class GoogleAuthIOException extends IOException {
    public GoogleAuthIOException(AuthTokenException e) {
        // The cause must be non-null. Subclasses narrow getCause by casting this cause.
        initCause(Preconditions.checkNotNull(e));
    }

    @Override
    public AuthTokenException getCause() {
        return (AuthTokenException) super.getCause();
    }
}
