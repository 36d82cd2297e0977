package auth;

import com.google.android.gms.auth.GooglePlayServicesAvailabilityException;

/**
 * Wraps a GooglePlayServicesAvailabilityException, which is a UserRecoverableAuthException, so
 * super accepts it; getCause narrows the type back.
 */
public class TransientAuthException extends UserRecoverableException {
    public TransientAuthException(GooglePlayServicesAvailabilityException e) {
        super(e);
    }

    @Override
    public GooglePlayServicesAvailabilityException getCause() {
        return (GooglePlayServicesAvailabilityException) super.getCause();
    }
}
