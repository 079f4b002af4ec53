// Stand-in for CameraX camera2's DeviceQuirks: the quirks of this device (none on a plain stand-in device).
package androidx.camera.camera2.internal.compat.quirk;

import java.util.ArrayList;
import androidx.camera.core.impl.Quirks;

public final class DeviceQuirks {
    /**
     * Always empty here, while CameraX loads per-device quirks.
     */
    public static final Quirks QUIRKS = new Quirks(new ArrayList<>());

    private DeviceQuirks() {
    }
}
