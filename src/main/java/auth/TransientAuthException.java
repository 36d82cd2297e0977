package auth;

import authutil.AvailabilityException;

/**
 * Also a UserRecoverableException, so catch this type first when both are handled.
 */
public class TransientAuthException extends UserRecoverableException {
    public TransientAuthException(AvailabilityException e) {
        super(e);
    }

    @Override
    public AvailabilityException getCause() {
        return (AvailabilityException) super.getCause();
    }
}
