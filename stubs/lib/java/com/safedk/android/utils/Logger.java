/*
 * Stand-in for the Logger of the SafeDK ad SDK, which no package registry serves. The app's
 * instrumented start calls log through it; here it writes to the Android log and does nothing else.
 */
package com.safedk.android.utils;

import android.util.Log;

public class Logger {

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
