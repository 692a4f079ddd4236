/*
 * Stand-in for Google Sign-In's GoogleSignInAccount (a sign-in service that can't be had here): the
 * signed-in account, whose ID token identifies it by its e-mail address.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getIdToken() {
        return "idtoken:" + email;
    }
}
