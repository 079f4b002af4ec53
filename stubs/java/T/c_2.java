// Stand-in for CameraX's SizeUtil as R8 renamed it: the zero size and a size's pixel count.
package T;

import android.util.Size;

public final class c_2 {
    public static final Size a = new Size(0, 0);

    private c_2() {}

    /** Width times height. */
    public static int a(Size size) {
        return size.getWidth() * size.getHeight();
    }
}
