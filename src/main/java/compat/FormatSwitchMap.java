/*
 * Maps each SurfaceConfig.ConfigType ordinal to a case number: PRIV is 1, YUV is 2, JPEG is 3, and
 * any other type stays 0.
 */
package compat;

import androidx.camera.core.impl.SurfaceConfig;


public abstract class FormatSwitchMap {
    /**
     * Sized by the enum's value count, so every ordinal has a slot.
     */
    public static final int[] CONFIG_TYPE_CASES = new int[SurfaceConfig.ConfigType.values().length];

    static {
        try {
            CONFIG_TYPE_CASES[SurfaceConfig.ConfigType.PRIV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CONFIG_TYPE_CASES[SurfaceConfig.ConfigType.YUV.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CONFIG_TYPE_CASES[SurfaceConfig.ConfigType.JPEG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
