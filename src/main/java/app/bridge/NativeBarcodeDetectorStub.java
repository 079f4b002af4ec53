/*
 * Abstract base for that interface whose constructor passes null and FLAGS_NONE to BaseStub.
 */
package app.bridge;

public abstract class NativeBarcodeDetectorStub extends BaseStub implements NativeBarcodeDetector {
    public static final int FLAGS_NONE = 0;

    protected NativeBarcodeDetectorStub() {
        super(null, FLAGS_NONE);
    }
}
