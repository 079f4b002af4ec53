package app.bridge;

import android.os.IBinder;

/**
 * Passes binder, descriptor and code to BaseProxy unchanged.
 */
public final class NativeBarcodeDetectorProxy extends BaseProxy implements NativeBarcodeDetector {
    public NativeBarcodeDetectorProxy(IBinder binder, String descriptor, int code) {
        // The detector creator builds this with its own descriptor and code 0.
        super(binder, descriptor, code);
    }
}
