/*
 * Parcelable holder for a byte slice given by data, offset and length, with an optional content
 * type.
 */
package app.request;

import android.os.Parcel;
import android.os.Parcelable;

import app.http.BodyEntryCreator;

/**
 * 请求体
 */

public final class RequestBody implements Parcelable {

    public static final Creator<RequestBody> CREATOR = new BodyEntryCreator(11);

    public String contentType;

    public byte[] data;

    public int offset;

    public int length;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Needs data to be non-null; the fields are written in an order that CREATOR must read
        // back identically.
        dest.writeInt(this.data.length);
        dest.writeByteArray(this.data);
        dest.writeInt(this.offset);
        dest.writeInt(this.length);
        dest.writeString(this.contentType);
    }
}
