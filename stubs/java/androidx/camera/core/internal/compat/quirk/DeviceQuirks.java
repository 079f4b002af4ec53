// Stand-in for CameraX core's DeviceQuirks: the quirks of this device (none on a plain stand-in device).
package androidx.camera.core.internal.compat.quirk;

import java.util.ArrayList;
import androidx.camera.core.impl.Quirks;

public final class DeviceQuirks {
    /**
     * Always empty here, unlike CameraX, which loads the quirks that match the device.
     */
    public static final Quirks QUIRKS = new Quirks(new ArrayList<>());

    private DeviceQuirks() {
    }
}
