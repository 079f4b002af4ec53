package app.bridge;

import android.util.Log;

import webview.pigeon.PigeonError;

/** Reports an error answer that the Dart side sent back for a pigeon call. */
public final class ErrorReporter {
    private ErrorReporter() {}

    public static void report(PigeonError error) {
        // Details appear in parentheses only when non-null; error is logged with its stack trace.
        Log.e("PigeonError", error.code + ": " + error.getMessage() + (error.details == null ? "" : " (" + error.details + ")"), error);
    }
}
