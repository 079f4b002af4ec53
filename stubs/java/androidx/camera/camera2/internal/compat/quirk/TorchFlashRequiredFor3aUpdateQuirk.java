// Stand-in for CameraX's quirk of that name: devices that need the torch for a 3A update, with the camera's characteristics.
package androidx.camera.camera2.internal.compat.quirk;

import characteristics.CameraTraits;

public final class TorchFlashRequiredFor3aUpdateQuirk {
    public final CameraTraits mCameraCharacteristics;

    public TorchFlashRequiredFor3aUpdateQuirk(CameraTraits characteristics) {
        this.mCameraCharacteristics = characteristics;
    }
}
