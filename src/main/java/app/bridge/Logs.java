package app.bridge;

import android.util.Log;

/**
 * Warnings with their cause, written to the Android log.
 */
public final class Logs {
    private Logs() {}

    public static void warn(String tag, String message, Throwable cause) {
        // The cause's stack trace is written after the message.
        Log.w(tag, message, cause);
    }
}
