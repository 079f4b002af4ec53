// Stand-in for CameraX's SurfaceConfig.ConfigSize as R8 renamed it: size classes, some with a fixed size (b).
package K;

import android.util.Size;

public enum V0_2 {
    VGA(new Size(640, 480)),
    S720P_16_9(new Size(1280, 720)),
    PREVIEW(null),
    S1440P_4_3(new Size(1920, 1440)),
    RECORD(null),
    MAXIMUM(null),
    ULTRA_MAXIMUM(null),
    NOT_SUPPORT(null);

    private final Size fixedSize;

    V0_2(Size fixedSize) {
        this.fixedSize = fixedSize;
    }

    /** The one size this class stands for, or null when it covers a range. */
    public Size b() {
        return fixedSize;
    }
}
