// Stands in for play-services-auth-base, whose tokens come from a Google Play services sign-in service that cannot run here.
package com.google.android.gms.auth;

import android.content.Context;

/**
 * Issues an OAuth token to an account signed in through the Google Sign-In stand-in, and none to
 * any other; the local Drive server accepts the tokens issued here.
 */
public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        String signedIn = context.getApplicationContext()
                .getSharedPreferences("google_sign_in_stand_in", Context.MODE_PRIVATE).getString("account", null);
        if (accountName == null || !accountName.equals(signedIn)) {
            throw new UserRecoverableAuthException("NeedPermission", null);
        }
        return "ya29.local." + accountName;
    }

    public static void clearToken(Context context, String token) throws GoogleAuthException {
    }
}
