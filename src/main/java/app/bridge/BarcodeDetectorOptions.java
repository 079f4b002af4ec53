package app.bridge;

import android.os.Parcel;

import app.parcel.AbstractParcelable;
import app.util.ParcelWriter;

/**
 * The barcode detector's options sent to the detector creator: the barcode formats wanted (id 1).
 */
public final class BarcodeDetectorOptions extends AbstractParcelable {
    public final int formats;

    public BarcodeDetectorOptions(int formats) {
        this.formats = formats;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header is opened before the field and closed after it, so the object's length can be
        // written back at start.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(formats);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
