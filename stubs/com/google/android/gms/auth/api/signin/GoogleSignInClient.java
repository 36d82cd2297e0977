// Stands in for Google Sign-In (play-services-auth), a Google Play services sign-in service that cannot run here.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class);
    }

    /** Answers with the account signed in before, or fails with SIGN_IN_REQUIRED (4). */
    public Task<GoogleSignInAccount> silentSignIn() {
        String email = context.getSharedPreferences(GoogleSignIn.PREFS, Context.MODE_PRIVATE).getString("account", null);
        if (email == null) return Tasks.forException(new ApiException(new Status(4)));
        return Tasks.forResult(new GoogleSignInAccount(email));
    }

    public Task<Void> signOut() {
        context.getSharedPreferences(GoogleSignIn.PREFS, Context.MODE_PRIVATE).edit().remove("account").commit();
        return Tasks.forResult(null);
    }
}
