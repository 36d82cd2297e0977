// Stands in for play-services-auth-base, whose tokens come from a Google Play services sign-in service that cannot run here.
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
