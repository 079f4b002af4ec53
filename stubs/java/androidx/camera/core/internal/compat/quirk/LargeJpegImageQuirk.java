// Stand-in for CameraX's LargeJpegImageQuirk: the device models whose JPEGs carry data after the end-of-image.
package androidx.camera.core.internal.compat.quirk;

import android.os.Build;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class LargeJpegImageQuirk {
    /** Samsung models with the quirk (upper case); the stand-in knows none. */
    public static final Set<String> SAMSUNG_DEVICE_MODELS = new HashSet<>();
    /** Models of other brands with the quirk (upper case); the stand-in knows none. */
    public static final Set<String> OTHER_DEVICE_MODELS = new HashSet<>();

    /** Whether this device is one of the other brands' models. */
    public static boolean isOtherProblematicDevice() {
        return OTHER_DEVICE_MODELS.contains(Build.MODEL.toUpperCase(Locale.US));
    }
}
