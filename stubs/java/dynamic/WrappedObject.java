// Stand-in for Play services' object wrapper: carries a local object across a binder call.
package dynamic;

import android.os.Binder;
import android.os.IBinder;

public final class WrappedObject extends Binder {
    private final Object wrapped;

    public WrappedObject(Object wrapped) {
        this.wrapped = wrapped;
    }

    /** The object behind a binder written by a WrappedObject in this process, else null. */
    public static Object unwrap(IBinder binder) {
        return binder instanceof WrappedObject ? ((WrappedObject) binder).wrapped : null;
    }
}
