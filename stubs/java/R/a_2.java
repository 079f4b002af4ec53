// Stand-in for CameraX core's DeviceQuirks (R8 copy): the quirks of this device (none on a plain stand-in device).
package R;

import java.util.ArrayList;

public final class a_2 {
    public static final K.I0_2 a = new K.I0_2(new ArrayList<>());

    private a_2() {
    }
}
