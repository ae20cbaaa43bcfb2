/*
 * Thin wrapper over android.util.Log that tags every line with one fixed tag, so all app output
 * can be filtered together. String.valueOf turns a null message into the text "null" before it
 * reaches Log.
 */
package app.logging;

import android.util.Log;

/**
 * The app's debug log. Messages are often exception messages, which may be null.
 */
public final class Logger {
    private static final String TAG = "WBS";

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
