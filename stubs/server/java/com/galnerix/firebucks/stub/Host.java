/*
 * The host's part of running the app under Robolectric, which stands in for Android here: what
 * Android does at the app's start and Robolectric leaves undone (Picasso's provider, the VM name that
 * makes Retrofit call back on the main thread), following the activities the app starts, and
 * waiting for the server stand-in's answers. The start and the tests share it.
 */
package com.galnerix.firebucks.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnerix.firebucks.BaseActivity;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

public final class Host {

    private static StubServer server;
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new WeakHashMap<>();

    private Host() {
    }

    /**
     * Starts the server stand-in once per run, on the port setting firebucks.port (0, the default,
     * picks a free one), points the app at it and does Android's part of the app's start.
     */
    public static StubServer start() throws IOException {
        if (server == null) {
            server = new StubServer(Integer.getInteger("firebucks.port", 0));
        }
        BaseActivity.BASE_URL = server.url();
        System.setProperty("java.vm.name", "Dalvik");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.galnerix.firebucks.com.squareup.picasso");
        return server;
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Pauses and stops a screen that another one covers, as Android does. */
    public static void cover(Activity screen) {
        controllers.get(screen).pause().stop();
    }

    /** Brings a covered screen back to the front: restarted and resumed, as Android does. */
    public static void uncover(Activity screen) {
        controllers.get(screen).restart().resume();
    }

    /** Launches the activity that the app started last, or returns null when it started none. */
    public static Activity next() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Runs the main looper, its clock going with real time, until done holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the screen did not change in time");
            }
            Thread.sleep(10);
        }
    }

    /**
     * Taps what shows the text, on the dialog shown over the screen or else on the screen: the
     * nearest view that takes clicks, as a finger would.
     */
    public static void tap(Activity screen, String text) {
        View dialog = dialog();
        View view = dialog != null ? find(dialog, text) : null;
        view = view != null ? view : find(screen.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View root, String text) {
        for (TextView view : shown(root, new ArrayList<>())) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    /** The texts that a screen shows, with those of the dialog shown over it. */
    public static List<String> texts(Activity screen) {
        List<TextView> views = shown(screen.getWindow().getDecorView(), new ArrayList<>());
        View dialog = dialog();
        if (dialog != null) {
            shown(dialog, views);
        }
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            if (view.getText().length() > 0) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /** The window of the dialog shown last, or null when none shows. */
    private static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    /** Adds the text views that show under view, in the order they are laid out, to views. */
    private static List<TextView> shown(View view, List<TextView> views) {
        if (view.getVisibility() != View.VISIBLE) {
            return views;
        }
        if (view instanceof TextView) {
            views.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown(((ViewGroup) view).getChildAt(i), views);
        }
        return views;
    }
}
