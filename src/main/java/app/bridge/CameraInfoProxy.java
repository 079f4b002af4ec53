package app.bridge;

import android.os.IBinder;

/**
 * Passes binder, descriptor and code to PigeonError unchanged.
 */
public final class CameraInfoProxy extends PigeonError implements ServiceInterface {
    public CameraInfoProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
