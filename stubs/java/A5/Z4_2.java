// Stand-in for CameraX's Logger (R8 copy): debug, warning and error lines to android.util.Log.
package A5;

import android.util.Log;

public final class Z4_2 {
    private Z4_2() {
    }

    public static void j(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void b(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
