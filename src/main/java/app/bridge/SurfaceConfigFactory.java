/*
 * Classifies a stream's image format and size into a SurfaceConfig. The format maps to a config
 * type, falling back to PRIV when unmapped; the size maps to a size class by one of three rules
 * chosen by cameraMode and configSource. Both are then handed, with the stream use case, to
 * createSurfaceConfig, and a size that fits no rule ends as NOT_SUPPORT.
 */
package app.bridge;

import android.util.Size;

import java.util.HashMap;

import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceSizeDefinition;
import androidx.camera.core.internal.utils.SizeUtil;
import kotlin.jvm.internal.Intrinsics;

public abstract class SurfaceConfigFactory {
    /**
     * Rejects a null type, size or use case before building.
     */
    public static SurfaceConfig createSurfaceConfig(SurfaceConfig.ConfigType type, SurfaceConfig.ConfigSize size, StreamUseCase streamUseCase) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(streamUseCase, "streamUseCase");
        return new SurfaceConfig(type, size, streamUseCase);
    }

    public static SurfaceConfig resolveSurfaceConfig(int format, Size size, SurfaceSizeDefinition surfaceSizeDefinition, int cameraMode, SurfaceConfig.ConfigSource configSource, StreamUseCase streamUseCase) {
        SurfaceConfig.ConfigSize configSize;
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(surfaceSizeDefinition, "surfaceSizeDefinition");
        HashMap maximumSizes = surfaceSizeDefinition.maximumSizeMap;
        Intrinsics.checkNotNullParameter(configSource, "configSource");
        Intrinsics.checkNotNullParameter(streamUseCase, "streamUseCase");
        // A format missing from CONFIG_TYPES_BY_FORMAT is treated as PRIV rather than failing.
        SurfaceConfig.ConfigType configType = (SurfaceConfig.ConfigType) SurfaceConfig.CONFIG_TYPES_BY_FORMAT.get(format);
        if (configType == null) {
            configType = SurfaceConfig.ConfigType.PRIV;
        }
        configSize = SurfaceConfig.ConfigSize.NOT_SUPPORT;
        // Reading the field initialises the size helper.
        Size referenceSize = SizeUtil.RESOLUTION_ZERO;
        // Most tiers compare pixel areas, not width and height: 1920x1080 gives 2073600, so a
        // 1440x1440 size at 2073600 lands in the same tier.
        int area = size.getWidth() * size.getHeight();
        // Camera mode 1 knows only two tiers and ignores configSource; anything larger than the
        // format's 1440p size stays NOT_SUPPORT.
        if (cameraMode == 1) {
            if (area <= SizeUtil.getArea((Size) surfaceSizeDefinition.s720pSizeMap.get(format))) {
                configSize = SurfaceConfig.ConfigSize.S720P_16_9;
            } else if (area <= SizeUtil.getArea((Size) surfaceSizeDefinition.s1440pSizeMap.get(format))) {
                configSize = SurfaceConfig.ConfigSize.S1440P_4_3;
            }
        } else if (configSource == SurfaceConfig.ConfigSource.FEATURE_COMBINATION_TABLE) {
            Size maximumSize = (Size) maximumSizes.get(format);
            for (SurfaceConfig.ConfigSize candidate : SurfaceConfig.FIXED_CONFIG_SIZES) {
                if (size.equals(candidate.getRelatedFixedSize())) {
                    configSize = candidate;
                    break;
                }
            }
            // Checked second, so a fixed-size match wins when a size equals both.
            if (configSize == SurfaceConfig.ConfigSize.NOT_SUPPORT && size.equals(maximumSize)) {
                configSize = SurfaceConfig.ConfigSize.MAXIMUM;
            }
        } else {
            // Tiers are tried smallest first, so a size whose area fits both the analysis and
            // preview sizes is VGA, not PREVIEW.
            if (area <= SizeUtil.getArea(surfaceSizeDefinition.analysisSize)) {
                configSize = SurfaceConfig.ConfigSize.VGA;
            } else if (area <= SizeUtil.getArea(surfaceSizeDefinition.previewSize)) {
                configSize = SurfaceConfig.ConfigSize.PREVIEW;
            } else if (area <= SizeUtil.getArea(surfaceSizeDefinition.recordSize)) {
                configSize = SurfaceConfig.ConfigSize.RECORD;
            } else {
                Size recordedMaximum = (Size) maximumSizes.get(format);
                Size ultraMaximum = (Size) surfaceSizeDefinition.ultraMaximumSizeMap.get(format);
                // A format with no recorded maximum counts as MAXIMUM; camera mode 2 skips MAXIMUM
                // and accepts only ULTRA_MAXIMUM, which also takes sizes above the recorded
                // maximum.
                if ((recordedMaximum == null || area <= recordedMaximum.getWidth() * recordedMaximum.getHeight()) && cameraMode != 2) {
                    configSize = SurfaceConfig.ConfigSize.MAXIMUM;
                } else if (ultraMaximum != null && area <= ultraMaximum.getWidth() * ultraMaximum.getHeight()) {
                    // With no ultra maximum for the format either, the size stays NOT_SUPPORT.
                    configSize = SurfaceConfig.ConfigSize.ULTRA_MAXIMUM;
                }
            }
        }
        return createSurfaceConfig(configType, configSize, streamUseCase);
    }
}
