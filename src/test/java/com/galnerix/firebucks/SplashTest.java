/*
 * Splash routing tests. Splash asks the server for the approval value, then goes to Login or
 * MainActivity depending on whether an account is kept, shows a dialog that cannot be cancelled
 * for another value, or tells the user about an HTTP error.
 */
package com.galnerix.firebucks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.galnerix.firebucks.stub.Host;
import com.galnerix.firebucks.ui.Login;
import com.galnerix.firebucks.ui.Splash;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SplashTest extends ScreenTest {

    /**
     * Launches Splash and takes the first activity it starts; that intent is consumed, so each
     * call sees only its own launch's start.
     */
    private Intent routed() throws InterruptedException {
        Host.launch(Splash.class, null);
        // peekNextStartedActivity leaves the intent queued, so it can still be read below.
        Host.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void approvedVersionRoutesBySignIn() throws Exception {
        assertEquals(Login.class.getName(), routed().getComponent().getClassName());
        signIn("player@example.com");
        // The same routing goes to MainActivity once an account is kept.
        assertEquals(MainActivity.class.getName(), routed().getComponent().getClassName());
    }

    @Test
    public void otherApprovalShowsUpdateDialogThatCannotBeCancelled() throws Exception {
        // A null table sets the top-level approval value that getguncel.php answers.
        server.set(null, null, null, "approved", "3");
        Splash splash = Host.launch(Splash.class, null);
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The back key must not dismiss this dialog.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertTrue(Host.texts(splash).contains(app.getString(R.string.notguncel)));

        Host.tap(splash, "OK");
        Host.waitFor(splash::isFinishing);
        // OK finishes Splash and starts a VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void errorStatusIsToldAndRoutesNowhere() throws Exception {
        // No endpoint path under "missing/" matches a case in the server, so every call gets 404;
        // the next test's Host.start resets BASE_URL.
        BaseActivity.BASE_URL = server.url() + "missing/";
        Host.launch(Splash.class, null);
        Host.waitFor(() -> ShadowToast.getLatestToast() != null);
        // The toast shows the HTTP status line.
        assertEquals("HTTP 404 Not Found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
