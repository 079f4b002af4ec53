package app.plugin;

import android.util.Log;

/** Reports a failed plugin callback: the method that failed and its error go to the log. */
public class ErrorReporter {
    public static void report(String method, Throwable error) {
        // Passing error as the last argument also logs its stack trace.
        Log.e("ErrorReporter", method + " failed: " + error.getClass().getSimpleName() + ", Message: " + error.getMessage(), error);
    }
}
