package app.parcel;

import android.os.Parcelable;

/**
 * Base of the SafeParcel records: their contents hold no file descriptors.
 */
public abstract class AbstractParcelable implements Parcelable {
    @Override
    public int describeContents() {
        // 0 declares no file descriptors; a subclass that writes one must override this.
        return 0;
    }
}
