// Stand-in for CameraX's SurfaceConfig as R8 renamed it: a stream's type, size class and use case.
package K;

import android.graphics.ImageFormat;
import java.util.List;
import java.util.Map;

public final class Z0_2 {
    /** The stream type of each image format. */
    public static final Map<Integer, X0_2> h = Map.of(
            ImageFormat.PRIVATE, X0_2.PRIV,
            ImageFormat.YUV_420_888, X0_2.YUV,
            ImageFormat.JPEG, X0_2.JPEG,
            ImageFormat.JPEG_R, X0_2.JPEG_R,
            ImageFormat.RAW_SENSOR, X0_2.RAW);
    /** The size classes that stand for one fixed size, checked against the feature-combination table. */
    public static final List<V0_2> f = List.of(V0_2.VGA, V0_2.S720P_16_9, V0_2.S1440P_4_3);

    public final X0_2 type;
    public final V0_2 size;
    public final T0_2 streamUseCase;

    public Z0_2(X0_2 type, V0_2 size, T0_2 streamUseCase) {
        this.type = type;
        this.size = size;
        this.streamUseCase = streamUseCase;
    }
}
