/*
 * IOException that carries a GoogleAuthException, so auth failures can pass through HTTP code that
 * only throws IOException.
 */
package auth;

import com.google.android.gms.auth.GoogleAuthException;

import com.google.api.client.util.Preconditions;

import java.io.IOException;

public class GoogleAuthIOException extends IOException {
    public GoogleAuthIOException(GoogleAuthException e) {
        // Preconditions.checkNotNull rejects a null cause.
        initCause(Preconditions.checkNotNull(e));
    }

    @Override
    public GoogleAuthException getCause() {
        return (GoogleAuthException) super.getCause();
    }
}
