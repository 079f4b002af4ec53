/*
 * Parcelable with a name, description and count, written as one field-tagged object: the strings
 * under ids 2 and 3, the int under id 4 after a header giving its 4-byte size.
 */
package app.bridge;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMessage extends app.parcel.AbstractParcelable {
    public static final Parcelable.Creator<ParcelableMessage> CREATOR = new ParcelableCreator(6);
    public String name;
    public String description;
    public int count;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = app.util.ParcelWriter.beginObjectHeader(parcel, 20293);
        app.util.ParcelWriter.writeString(parcel, 2, this.name);
        app.util.ParcelWriter.writeString(parcel, 3, this.description);
        app.util.ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.count);
        // Closes the object using the header position returned at the start, so it must follow
        // every field write.
        app.util.ParcelWriter.finishObjectHeader(parcel, header);
    }
}
