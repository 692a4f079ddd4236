/*
 * Stand-in for Google Sign-In's GoogleSignInClient (a sign-in service that can't be had here).
 * getSignInIntent asks for the account picker; silentSignIn fails when no account is kept.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final SharedPreferences prefs;

    GoogleSignInClient(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        String email = prefs.getString(GoogleSignIn.KEY, null);
        return email != null ? Tasks.forResult(new GoogleSignInAccount(email))
                : Tasks.forException(new IllegalStateException("sign-in required"));
    }

    public Task<Void> signOut() {
        prefs.edit().remove(GoogleSignIn.KEY).commit();
        return Tasks.forResult(null);
    }
}
