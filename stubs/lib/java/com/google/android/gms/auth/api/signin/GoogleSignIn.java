/*
 * Stand-in for Google Sign-In's GoogleSignIn (a sign-in service that can't be had here). The account
 * picked on the sign-in screen comes back as an activity result holding the account name
 * (AccountManager.KEY_ACCOUNT_NAME); it is kept in the app's preferences, so every screen finds it.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    static final String KEY = "account";
    private static SharedPreferences prefs;

    private GoogleSignIn() {
    }

    static SharedPreferences prefs(Context context) {
        if (context != null) {
            prefs = context.getApplicationContext().getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(prefs(context));
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String email = prefs(context).getString(KEY, null);
        return email == null ? null : new GoogleSignInAccount(email);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (email == null || email.isEmpty()) {
            return Tasks.forException(new IllegalStateException("sign-in cancelled"));
        }
        prefs(null).edit().putString(KEY, email).commit();
        return Tasks.forResult(new GoogleSignInAccount(email));
    }
}
