// Stand-in for CameraX's SurfaceConfig: a stream's type, size class and use case, with its nested enums.
package androidx.camera.core.impl;

import android.graphics.ImageFormat;
import android.util.Size;
import java.util.List;
import java.util.Map;

/**
 * An unmapped format gives null from CONFIG_TYPES_BY_FORMAT, while CameraX treats other formats as
 * PRIV.
 */
public final class SurfaceConfig {
    /** The stream type of each image format. */
    public static final Map<Integer, ConfigType> CONFIG_TYPES_BY_FORMAT = Map.of(
            ImageFormat.PRIVATE, ConfigType.PRIV,
            ImageFormat.YUV_420_888, ConfigType.YUV,
            ImageFormat.JPEG, ConfigType.JPEG,
            ImageFormat.JPEG_R, ConfigType.JPEG_R,
            ImageFormat.RAW_SENSOR, ConfigType.RAW);
    /** The size classes that stand for one fixed size, checked against the feature-combination table. */
    public static final List<ConfigSize> FIXED_CONFIG_SIZES = List.of(ConfigSize.VGA, ConfigSize.S720P_16_9, ConfigSize.S1440P_4_3);

    public final ConfigType type;
    public final ConfigSize size;
    public final StreamUseCase streamUseCase;

    public SurfaceConfig(ConfigType type, ConfigSize size, StreamUseCase streamUseCase) {
        this.type = type;
        this.size = size;
        this.streamUseCase = streamUseCase;
    }

    /** The kind of output stream. */
    public enum ConfigType {
        PRIV,
        YUV,
        JPEG,
        JPEG_R,
        RAW
    }

    /** Size classes, some with a fixed size. */
    public enum ConfigSize {
        VGA(new Size(640, 480)),
        S720P_16_9(new Size(1280, 720)),
        PREVIEW(null),
        S1440P_4_3(new Size(1920, 1440)),
        RECORD(null),
        MAXIMUM(null),
        ULTRA_MAXIMUM(null),
        NOT_SUPPORT(null);

        private final Size fixedSize;

        ConfigSize(Size fixedSize) {
            this.fixedSize = fixedSize;
        }

        /** The one size this class stands for, or null when it covers a range. */
        public Size getRelatedFixedSize() {
            return fixedSize;
        }
    }

    /** Which table the combination is checked against. */
    public enum ConfigSource {
        CAPTURE_SESSION_TABLES,
        FEATURE_COMBINATION_TABLE
    }
}
