package app.bridge;

import android.os.IBinder;

/**
 * Passes binder, descriptor and code to PigeonError unchanged.
 */
public final class PendingRecordingProxy extends PigeonError {
    public PendingRecordingProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
