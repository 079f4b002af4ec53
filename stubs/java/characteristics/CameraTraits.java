// Stand-in for CameraX's CameraCharacteristicsCompat: reads a camera's characteristics.
package characteristics;

import android.hardware.camera2.CameraCharacteristics;

public final class CameraTraits {
    private final CameraCharacteristics characteristics;

    public CameraTraits(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /**
     * Each call reads the characteristics afresh, whereas CameraX's compat class caches most
     * values after the first read.
     */
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
