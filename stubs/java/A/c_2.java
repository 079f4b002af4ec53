// Stand-in for CameraX camera2's DeviceQuirks (R8 copy): the quirks of this device (none on a plain stand-in device).
package A;

import java.util.ArrayList;

public final class c_2 {
    public static final K.I0_2 a = new K.I0_2(new ArrayList<>());

    private c_2() {
    }
}
