/*
 * Wraps a parent saved state for parceling. The superState constructor builds it when saving; the
 * Parcel constructor rebuilds it on restore, using the given class loader.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;
import app.parcel.AbsSavedState;

/**
 * A saved state read back by MultiParcelCreator kind 3.
 */
public class ParcelableSavedState extends AbsSavedState {
    /**
     * Android looks up this public static CREATOR field by name when unparcelling.
     */
    public static final Parcelable.Creator<ParcelableSavedState> CREATOR = new MultiParcelCreator(3);

    public ParcelableSavedState(Parcelable superState) {
        super(superState);
    }

    public ParcelableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
