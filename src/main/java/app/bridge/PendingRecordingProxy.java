package app.bridge;

import android.os.IBinder;

/**
 * Passes binder, descriptor and code to BaseProxy unchanged.
 */
public final class PendingRecordingProxy extends BaseProxy {
    public PendingRecordingProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
