// Stand-in for CameraX's SizeUtil: the zero size and a size's pixel count.
package androidx.camera.core.internal.utils;

import android.util.Size;

public final class SizeUtil {
    public static final Size RESOLUTION_ZERO = new Size(0, 0);

    private SizeUtil() {}

    /** Width times height. */
    public static int getArea(Size size) {
        return size.getWidth() * size.getHeight();
    }
}
