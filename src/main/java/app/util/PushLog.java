package app.util;

import android.util.Log;

/**
 * The push client's log.
 */
public final class PushLog {
    private PushLog() {}

    public static void log(String message) {
        // Every message goes out at error level under the "mcssdk" tag.
        Log.e("mcssdk", message);
    }
}
