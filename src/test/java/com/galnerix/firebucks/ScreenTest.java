package com.galnerix.firebucks;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;

import com.galnerix.firebucks.stub.Host;
import com.galnerix.firebucks.stub.StubServer;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;

/**
 * Base of the screen tests: the host started, the server stand-in's seed data loaded anew on a
 * fixed clock (Wednesday 2026-12-16 12:00).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    protected final Application app = RuntimeEnvironment.getApplication();
    protected StubServer server;

    @Before
    public void startHost() throws IOException {
        server = Host.start();
        server.clock = Clock.fixed(LocalDateTime.of(2026, 12, 16, 12, 0)
                .atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
        server.reset();
    }

    /** Signs an account in, as the sign-in picker's answer does. */
    protected void signIn(String email) {
        GoogleSignIn.getClient(app, GoogleSignInOptions.DEFAULT_SIGN_IN);
        GoogleSignIn.getSignedInAccountFromIntent(new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, email));
    }
}
