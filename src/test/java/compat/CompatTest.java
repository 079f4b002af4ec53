/*
 * Checks two compatibility lookups. ConfigHolder.quirks returns, by type, values that are
 * published through StateRegistry's observable. FormatSwitchMap maps each SurfaceConfig.ConfigType
 * ordinal to the case number used when switching on it.
 */
package compat;

import static org.junit.Assert.*;

import core.StateRegistry;

import java.util.List;

import org.junit.Test;
import androidx.camera.core.impl.SurfaceConfig;

public class CompatTest {
    @Test
    public void quirksFollowTheRegistry() {
        // Before anything is published, a lookup by type finds nothing.
        assertNull(ConfigHolder.quirks.get(String.class));
        // Publishing a mixed list makes each element retrievable by its own class, String and
        // Integer here.
        StateRegistry.INSTANCE.observable.setValue(List.of("quirk", 7));
        assertEquals("quirk", ConfigHolder.quirks.get(String.class));
        assertEquals(7, ConfigHolder.quirks.get(Integer.class));
    }

    @Test
    public void formatSwitchMap() {
        // Cases are numbered from 1 in the order PRIV, YUV, JPEG.
        assertEquals(1, FormatSwitchMap.CONFIG_TYPE_CASES[SurfaceConfig.ConfigType.PRIV.ordinal()]);
        assertEquals(2, FormatSwitchMap.CONFIG_TYPE_CASES[SurfaceConfig.ConfigType.YUV.ordinal()]);
        assertEquals(3, FormatSwitchMap.CONFIG_TYPE_CASES[SurfaceConfig.ConfigType.JPEG.ordinal()]);
    }
}
