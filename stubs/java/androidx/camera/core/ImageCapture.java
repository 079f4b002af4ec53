// Stand-in for CameraX's ImageCapture: its flash mode, a pending flash mode under its lock, and re-locking it.
package androidx.camera.core;

import java.util.concurrent.atomic.AtomicReference;

public final class ImageCapture extends UseCase {
    public final AtomicReference<Object> lockedFlashMode = new AtomicReference<>();
    public int flashMode;
    public int flashUpdates;

    public ImageCapture(int flashMode) {
        super("ImageCapture");
        this.flashMode = flashMode;
    }

    /** The flash mode in use. */
    public int getFlashMode() {
        return flashMode;
    }

    /** Applies the flash mode again to the camera. */
    public void trySetFlashModeToCameraControl() {
        // Counts only, while CameraX sets the camera's flash.
        flashUpdates++;
    }
}
