package app.bridge;

import android.util.Size;

import java.util.HashMap;

import K.T0_2;
import K.V0_2;
import K.W0_2;
import K.X0_2;
import K.Z0_2;
import K.o_2;
import T.c_2;

public abstract class SurfaceConfigFactory {
    public static Z0_2 createSurfaceConfig(X0_2 type, V0_2 size, T0_2 streamUseCase) {
        c8.i_2.e(type, "type");
        c8.i_2.e(size, "size");
        c8.i_2.e(streamUseCase, "streamUseCase");
        return new Z0_2(type, size, streamUseCase);
    }

    public static Z0_2 resolveSurfaceConfig(int format, Size size, o_2 surfaceSizeDefinition, int cameraMode, W0_2 configSource, T0_2 streamUseCase) {
        V0_2 configSize;
        c8.i_2.e(size, "size");
        c8.i_2.e(surfaceSizeDefinition, "surfaceSizeDefinition");
        HashMap maxSize = surfaceSizeDefinition.f;
        c8.i_2.e(configSource, "configSource");
        c8.i_2.e(streamUseCase, "streamUseCase");
        // Formats missing from the lookup fall back to PRIV rather than failing.
        X0_2 configType = (X0_2) Z0_2.h.get(format);
        if (configType == null) {
            configType = X0_2.PRIV;
        }
        configSize = V0_2.NOT_SUPPORT;
        // Reading the field initialises the size helper.
        Size referenceSize = c_2.a;
        // This is a pixel count, not the dimensions: 1920x1080 gives 2,073,600.
        int w = size.getWidth() * size.getHeight();
        if (cameraMode == 1) {
            // The first passing check wins; a size above both references stays NOT_SUPPORT.
            if (w <= c_2.a((Size) surfaceSizeDefinition.b.get(format))) {
                configSize = V0_2.S720P_16_9;
            } else if (w <= c_2.a((Size) surfaceSizeDefinition.d.get(format))) {
                configSize = V0_2.S1440P_4_3;
            }
        } else if (configSource == W0_2.FEATURE_COMBINATION_TABLE) {
            Size size2 = (Size) maxSize.get(format);
            // Only an exact size match counts here, and the first equal candidate wins.
            for (V0_2 candidate : Z0_2.f) {
                if (size.equals(candidate.b())) {
                    configSize = candidate;
                    break;
                }
            }
            // MAXIMUM applies only if the size equals this format's recorded maximum exactly.
            if (configSize == V0_2.NOT_SUPPORT && size.equals(size2)) {
                configSize = V0_2.MAXIMUM;
            }
        } else {
            // These checks must stay in this order, or a small size could get a larger class.
            if (w <= c_2.a(surfaceSizeDefinition.a)) {
                configSize = V0_2.VGA;
            } else if (w <= c_2.a(surfaceSizeDefinition.c)) {
                configSize = V0_2.PREVIEW;
            } else if (w <= c_2.a(surfaceSizeDefinition.e)) {
                configSize = V0_2.RECORD;
            } else {
                Size size3 = (Size) maxSize.get(format);
                Size size4 = (Size) surfaceSizeDefinition.i.get(format);
                // With no recorded maximum, any larger size is MAXIMUM unless camera mode is 2.
                // For example, 3840x2160 (8,294,400) fits under 4000x3000 (12,000,000).
                if ((size3 == null || w <= size3.getWidth() * size3.getHeight()) && cameraMode != 2) {
                    configSize = V0_2.MAXIMUM;
                } else if (size4 != null && w <= size4.getWidth() * size4.getHeight()) {
                    configSize = V0_2.ULTRA_MAXIMUM;
                }
            }
        }
        return createSurfaceConfig(configType, configSize, streamUseCase);
    }
}
