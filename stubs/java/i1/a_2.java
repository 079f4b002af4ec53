// Stand-in for media3's Log (R8 copy): warnings and errors to android.util.Log.
package i1;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void s(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
