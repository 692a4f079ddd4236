/*
 * The start: runs the app as its host would, under Robolectric. It starts the server stand-in with
 * its seed data, points the app at it, launches Splash and then each activity that the app starts,
 * answers the sign-in picker with the account of the setting firebucks.account, and prints what
 * each screen shows. The setting firebucks.taps lists, comma-separated, the texts that the user
 * taps in turn ("back" for the back key), as a person would on a device.
 *
 *   mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false [-Dfirebucks.taps=Rankings]
 */
package com.galnerix.firebucks.stub;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.galnerix.firebucks.ui.Splash;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayDeque;
import java.util.Deque;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        Host.start();
        String account = System.getProperty("firebucks.account", "player@example.com");
        Deque<String> taps = new ArrayDeque<>();
        for (String tap : System.getProperty("firebucks.taps", "Sign in with Google").split(",")) {
            if (!tap.isBlank()) {
                taps.add(tap.trim());
            }
        }

        Deque<Activity> screens = new ArrayDeque<>();
        screens.push(Host.launch(Splash.class, null));
        Activity shown = null;
        while (true) {
            settle();
            if (screens.peek() != shown && !screens.peek().isFinishing()) {
                shown = show(screens.peek());
            }
            Activity started = Host.next();
            if (started != null) {
                if (!screens.peek().isFinishing()) {
                    Host.cover(screens.peek());
                }
                screens.push(started);
                continue;
            }
            boolean back = false;
            while (!screens.isEmpty() && screens.peek().isFinishing()) {
                screens.pop();
                back = true;
            }
            if (screens.isEmpty()) {
                return;
            }
            if (back) {
                Host.uncover(screens.peek());
                continue;
            }
            Activity screen = screens.peek();
            ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
            if (picker != null && GoogleSignInClient.ACTION_SIGN_IN.equals(picker.intent.getAction())) {
                System.out.println("[sign-in picker] " + account);
                shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                        new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account));
                continue;
            }
            if (taps.isEmpty()) {
                return;
            }
            String tap = taps.poll();
            System.out.println("  tap: " + tap);
            if (tap.equals("back")) {
                screen.onBackPressed();
            } else {
                Host.tap(screen, tap);
            }
            shown = null;
        }
    }

    private static Activity show(Activity screen) {
        System.out.println("[" + screen.getClass().getSimpleName() + "] " + String.join(" | ", Host.texts(screen)));
        return screen;
    }

    /** Lets the app run for a second, as a person waits for a screen to settle. */
    private static void settle() throws InterruptedException {
        long until = System.currentTimeMillis() + 1000;
        Host.waitFor(() -> System.currentTimeMillis() > until);
    }
}
