// Stand-in for an R8-merged Parcelable.Creator of bundled libraries (anet's kind 11 reads its byte-array request body).
package app.http;

import android.os.Parcel;
import android.os.Parcelable;

import app.request.RequestBody;

public final class BodyEntryCreator implements Parcelable.Creator {
    public final int kind;

    public BodyEntryCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Only kind 11 is built; other kinds, which the merged creator serves, throw here.
        if (kind != 11) throw new IllegalArgumentException("kind " + kind);
        RequestBody body = new RequestBody();
        body.data = new byte[in.readInt()];
        in.readByteArray(body.data);
        body.offset = in.readInt();
        body.length = in.readInt();
        body.contentType = in.readString();
        return body;
    }

    @Override
    public Object[] newArray(int size) {
        if (kind != 11) throw new IllegalArgumentException("kind " + kind);
        return new RequestBody[size];
    }
}
