/*
 * Holds two doubles and writes them to a Parcel as numbered fields inside an object header;
 * CREATOR reads them back.
 */
package app.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.util.ParcelWriter;

public final class ParcelableDoublePair extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableDoublePair> CREATOR = new ParcelableCreator(21);
    public final double x;
    public final double y;

    public ParcelableDoublePair(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // finishObjectHeader needs this position; fields 1 and 2 each declare 8 bytes, the size of
        // one double.
        int objectHeaderPosition = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeHeader(dest, 1, 8);
        dest.writeDouble(x);
        ParcelWriter.writeHeader(dest, 2, 8);
        dest.writeDouble(y);
        ParcelWriter.finishObjectHeader(dest, objectHeaderPosition);
    }
}
