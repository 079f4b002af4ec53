// Stand-in for the Play services vision process: answers the barcode detector creator's transaction 1.
package gms.vision;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import app.bridge.DetectorCreatorStub;
import app.util.ParcelReader;
import dynamic.WrappedObject;

public final class BarcodeDetectorCreatorService extends DetectorCreatorStub {
    public static final String DESCRIPTOR = "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator";

    /** The detector handed out: it keeps the context and formats it was created with. */
    public static final class Detector extends Binder {
        public final Object context;
        public final int formats;

        Detector(Object context, int formats) {
            this.context = context;
            this.formats = formats;
        }
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        Object context = WrappedObject.unwrap(data.readStrongBinder());
        int formats = 0;
        if (data.readInt() != 0) {
            int end = ParcelReader.readObjectEnd(data);
            while (data.dataPosition() < end) {
                int header = data.readInt();
                if (ParcelReader.fieldId(header) == 1) {
                    formats = ParcelReader.readInt(data, header);
                } else {
                    ParcelReader.skip(data, header);
                }
            }
        }
        reply.writeNoException();
        reply.writeStrongBinder(new Detector(context, formats));
        return true;
    }
}
