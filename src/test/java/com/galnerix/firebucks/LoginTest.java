/*
 * Drives the Login screen through its register card with a simulated result from the sign-in
 * picker and checks both outcomes. An accepted account finishes Login, opens MainActivity, stays
 * signed in with its ID token, and has a server user named from its email. A refused account shows
 * the login_failed toast, keeps Login open and ends signed out.
 */
package com.galnerix.firebucks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.galnerix.firebucks.stub.Host;
import com.galnerix.firebucks.ui.Login;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends ScreenTest {

    /** Taps the register card and answers the sign-in picker with the account. */
    private Login signInThroughRegister(String account) {
        Login login = Host.launch(Login.class, null);
        Host.tap(login, app.getString(R.string.register));
        // The register tap starts the picker for a result, and replying to that same intent routes
        // the answer to onActivityResult.
        ShadowActivity.IntentForResult picker = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account));
        return login;
    }

    @Test
    public void newAccountSignsInAndOpensHome() throws Exception {
        Login login = signInThroughRegister("newcomer@example.com");
        // Login finishes only after the server's answer, so waiting on isFinishing covers the
        // asynchronous call.
        Host.waitFor(login::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("idtoken:newcomer@example.com", GoogleSignIn.getLastSignedInAccount(app).getIdToken());
        assertEquals("newcomer", server.get("users", "email", "newcomer@example.com", "username"));
    }

    @Test
    public void refusedLoginStaysOnLoginSignedOut() throws Exception {
        Login login = signInThroughRegister("not-an-email");
        // The toast appears only after the server call fails, so the test waits for it.
        Host.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(app.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // failed signs the account out, so no last-signed-in account remains.
        assertNull(GoogleSignIn.getLastSignedInAccount(app));
    }
}
