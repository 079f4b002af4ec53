package app.bridge;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Service side of a binder interface: a local Binder that answers for itself, registered under
 * its descriptor when one is given.
 */
public class BaseStub extends Binder implements IInterface {
    /**
     * flags is not used. Without a descriptor no interface is attached, so queryLocalInterface on
     * this binder gives null.
     */
    protected BaseStub(String descriptor, int flags) {
        if (descriptor != null) {
            attachInterface(this, descriptor);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
