// Stand-in for CameraX's Logger: debug, warning and error lines to android.util.Log.
package androidx.camera.core;

import android.util.Log;

/**
 * Unlike CameraX, there is no log-level check.
 */
public final class Logger {
    private Logger() {
    }

    public static void w(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
