package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved view state that carries its parent's saved state (superState). EMPTY_STATE stands for
 * "no parent state", and the parent state it carries is never null.
 */
public class AbsSavedState implements Parcelable {
    public static final AbsSavedState EMPTY_STATE = new AbsSavedState();
    public static final Parcelable.Creator<AbsSavedState> CREATOR = new MultiParcelCreator(0);

    public final Parcelable superState;

    /**
     * Used only to build EMPTY_STATE.
     */
    private AbsSavedState() {
        this.superState = null;
    }

    public AbsSavedState(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        // Passing EMPTY_STATE stores null, so it is written as a null parcelable. Reading that
        // back gives EMPTY_STATE again.
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    public AbsSavedState(Parcel source, ClassLoader loader) {
        Parcelable read = source.readParcelable(loader);
        // A null read means the parent had no state.
        this.superState = read != null ? read : EMPTY_STATE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }
}
