// Stands in for Google Sign-In (play-services-auth), a Google Play services sign-in service that cannot run here.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The account chooser: lists the device's Google accounts; tapping one signs it in, keeps it for
 * silent sign-in and returns it to the caller. Back returns no account.
 */
public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (Account account : AccountManager.get(this).getAccountsByType("com.google")) {
            TextView item = new TextView(this);
            item.setText(account.name);
            item.setPadding(48, 48, 48, 48);
            item.setOnClickListener(v -> pick(account.name));
            list.addView(item);
        }
        setContentView(list);
        setResult(RESULT_CANCELED);
    }

    private void pick(String email) {
        getSharedPreferences(GoogleSignIn.PREFS, MODE_PRIVATE).edit().putString("account", email).commit();
        setResult(RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, email));
        finish();
    }
}
