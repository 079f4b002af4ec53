// Stand-in for a library's main-thread check.
package threads;

import android.os.Looper;

public final class MainThreadCheck {
    private MainThreadCheck() {}

    public static void checkThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
