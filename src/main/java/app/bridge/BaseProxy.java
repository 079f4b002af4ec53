package app.bridge;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a binder interface: each call writes the interface token, transacts on the
 * remote binder and reads the reply's exception header before the caller reads the result.
 */
public class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    /**
     * code is accepted but not kept.
     */
    public BaseProxy(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Recycles data; the caller recycles the reply it gets. */
    protected final Parcel transactAndRead(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // An exception the remote side wrote into the reply is rethrown here, before any
            // result is read.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // data is recycled on every path; the caller must not touch it after this call.
            data.recycle();
        }
    }
}
