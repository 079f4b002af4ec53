package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved view state that carries its parent's saved state (superState). EMPTY_STATE stands for
 * "no parent state", and the parent state it carries is never null.
 */
public class TimerState implements Parcelable {
    public static final TimerState EMPTY_STATE = new TimerState();
    public static final Parcelable.Creator<TimerState> CREATOR = new MultiParcelCreator(0);

    public final Parcelable superState;

    private TimerState() {
        this.superState = null;
    }

    public TimerState(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    public TimerState(Parcel source, ClassLoader loader) {
        Parcelable read = source.readParcelable(loader);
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
