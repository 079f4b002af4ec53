/*
 * Carries a parent saved state through a Parcel. One constructor wraps the state when saving; the
 * other reads it back from the Parcel with a class loader.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;
import app.parcel.AbsSavedState;

/**
 * A saved state read back by MultiParcelCreator kind 2.
 */
public class ParcelableState extends AbsSavedState {
    /**
     * The unparcelling code finds the class's creator through this public static field.
     */
    public static final Parcelable.Creator<ParcelableState> CREATOR = new MultiParcelCreator(2);

    public ParcelableState(Parcelable superState) {
        super(superState);
    }

    public ParcelableState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
