/*
 * Client-side binder proxy that asks a remote object for a barcode detector and hands the detector
 * back as either a local object or a new proxy.
 */
package app.bridge;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.WrappedObject;

public final class DetectorCreatorProxy extends BaseProxy implements DetectorCreator {
    /**
     * Writes the wrapped binder, a present flag of 1 and the options, then calls transaction 1.
     */
    public NativeBarcodeDetectorProxy createBarcodeDetector(WrappedObject wrapped, BarcodeDetectorOptions options) throws RemoteException {
        Parcel parcel = obtainData();
        parcel.writeStrongBinder(wrapped);
        // Parcel values are read back in the order they were written, so this sequence of binder,
        // present flag and options is part of the call's contract.
        parcel.writeInt(1);
        options.writeToParcel(parcel, 0);
        Parcel reply = transactAndRead(parcel, 1);
        
        IBinder strongBinder = reply.readStrongBinder();
        NativeBarcodeDetectorProxy detector = null;
        if (strongBinder != null) {
            // A null binder in the reply gives a null detector. queryLocalInterface returns the
            // local object when the binder lives in this process; otherwise a new proxy with code
            // 0 wraps the remote binder.
            IInterface local = strongBinder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            if (local instanceof NativeBarcodeDetectorProxy) {
                detector = (NativeBarcodeDetectorProxy) local;
            } else {
                detector = new NativeBarcodeDetectorProxy(strongBinder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector", 0);
            }
        }
        reply.recycle();
        return detector;
    }

    public DetectorCreatorProxy(IBinder remote, String descriptor, int code) {
        super(remote, descriptor, code);
    }
}
