// Stand-in for androidx.core's BuildCompat: whether the device runs API 33 (T) or later.
package androidx.core.os;

import android.os.Build;

public final class BuildCompat {
    private BuildCompat() {
    }

    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
