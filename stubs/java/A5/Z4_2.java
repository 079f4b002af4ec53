// Stand-in for CameraX's Logger (R8 copy): warnings to android.util.Log.
package A5;

import android.util.Log;

public final class Z4_2 {
    private Z4_2() {
    }

    public static void j(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
