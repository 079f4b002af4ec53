// Stand-in for camera2's supported-AE-mode lookup: the preferred mode if the camera has it, else ON, else OFF.
package support;

import android.hardware.camera2.CameraCharacteristics;

import characteristics.CameraTraits;

public final class CharacteristicsReader {
    private CharacteristicsReader() {
    }

    public static int lookupInt(CameraTraits characteristics, int preferredMode) {
        int[] modes = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        if (modes == null) {
            return CameraCharacteristics.CONTROL_AE_MODE_OFF;
        }
        if (contains(modes, preferredMode)) {
            return preferredMode;
        }
        return contains(modes, CameraCharacteristics.CONTROL_AE_MODE_ON)
                ? CameraCharacteristics.CONTROL_AE_MODE_ON : CameraCharacteristics.CONTROL_AE_MODE_OFF;
    }

    private static boolean contains(int[] modes, int mode) {
        for (int each : modes) {
            if (each == mode) {
                return true;
            }
        }
        return false;
    }
}
