/*
 * Writes every log level under the one tag "SalesApp", so the app's output can be filtered by it.
 */
package net.telrario.salesapp.utils;

import android.util.Log;

/** The app's log, under one tag. */
public final class Logger {
    private static final String TAG = "SalesApp";

    private Logger() {
    }

    public static void log(String message) {
        Log.v(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(Throwable error) {
        // String.valueOf turns a null error into the text "null".
        Log.e(TAG, String.valueOf(error), error);
    }

    public static void errorWithCause(String message, Exception cause) {
        // The cause's text follows the message with no separator, so callers end the message with
        // one: "load failed: " gives "load failed: " followed by the exception's text.
        Log.e(TAG, message + cause, cause);
    }

    public static void exception(Throwable error) {
        Log.e(TAG, "exception", error);
    }
}
