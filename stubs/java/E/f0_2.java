// Stand-in for CameraX's ImageCapture (R8 copy): its flash mode, a pending flash mode under lock r, and re-locking it.
package E;

import java.util.concurrent.atomic.AtomicReference;

public final class f0_2 extends O0_2 {
    public final AtomicReference<Object> r = new AtomicReference<>();
    public int flashMode;
    public int flashUpdates;

    public f0_2(int flashMode) {
        super("ImageCapture");
        this.flashMode = flashMode;
    }

    /** The flash mode in use. */
    public int J() {
        return flashMode;
    }

    /** Applies the flash mode again to the camera. */
    public void M() {
        flashUpdates++;
    }
}
