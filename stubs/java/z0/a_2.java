// Stand-in for androidx.core's BuildCompat (R8 copy): whether the device runs API 33 (T) or later.
package z0;

import android.os.Build;

public final class a_2 {
    private a_2() {
    }

    public static boolean c() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
