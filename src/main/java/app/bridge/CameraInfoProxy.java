package app.bridge;

import android.os.IBinder;

/**
 * Passes binder, descriptor and code to BaseProxy unchanged.
 */
public final class CameraInfoProxy extends BaseProxy implements ServiceInterface {
    public CameraInfoProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
