/*
 * Holds an int code and three strings and writes them to a Parcel as fields 1 to 4 inside an
 * object header, read back through CREATOR.
 */
package app.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.util.ParcelWriter;

public final class ParcelableRecord extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelableCreator(20);
    public final int code;
    public final String title;
    public final String subtitle;
    public final String description;

    public ParcelableRecord(int code, String title, String subtitle, String description) {
        this.code = code;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int objectHeaderPosition = ParcelWriter.beginObjectHeader(dest, 20293);
        // The int is written by hand after a 4-byte header for field 1, while the strings go
        // through writeString with their field numbers instead.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(code);
        ParcelWriter.writeString(dest, 2, title);
        ParcelWriter.writeString(dest, 3, subtitle);
        ParcelWriter.writeString(dest, 4, description);
        ParcelWriter.finishObjectHeader(dest, objectHeaderPosition);
    }
}
