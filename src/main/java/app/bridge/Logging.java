package app.bridge;

import android.util.Log;

/**
 * CameraX's logger: debug lines under the caller's tag.
 */
public final class Logging {
    private Logging() {
    }

    public static void debug(String tag, String message) {
        // Only debug level is offered here; warnings go through Logs.
        Log.d(tag, message);
    }
}
