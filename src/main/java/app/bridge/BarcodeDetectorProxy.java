package app.bridge;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.WrappedObject;

public final class BarcodeDetectorProxy extends BaseProxy implements DetectorCreator {
    
    /**
     * Writes the wrapped binder, a present flag of 1 and the state, then calls transaction 1.
     */
    public CameraInfoProxy createBarcodeDetector(WrappedObject wrapped, BarcodeDetectorOptions state) throws RemoteException {
        Parcel parcel = obtainData();
        int flag = FallbackBase.defaultFlag;
        parcel.writeStrongBinder(wrapped);
        parcel.writeInt(1);
        state.writeToParcel(parcel, 0);
        Parcel reply = transactAndRead(parcel, 1);
        
        IBinder strongBinder = reply.readStrongBinder();
        CameraInfoProxy detector = null;
        if (strongBinder != null) {
            IInterface local = strongBinder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            // A local interface in the same process is used directly instead of a proxy.
            if (local instanceof CameraInfoProxy) {
                detector = (CameraInfoProxy) local;
            } else {
                detector = new CameraInfoProxy(strongBinder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector", 0);
            }
        }
        // The reply is recycled only after the binder is read from it.
        reply.recycle();
        return detector;
    }

    public BarcodeDetectorProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
