package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TimerState;

/**
 * A saved state read back by MultiParcelCreator kind 3.
 */
public class ParcelableSavedState extends TimerState {
    public ParcelableSavedState(Parcelable superState) {
        super(superState);
    }

    public ParcelableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
