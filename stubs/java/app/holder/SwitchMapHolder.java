// Stand-in for a library's saved view state read back by MultiParcelCreator's default kind.
package app.holder;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;
import app.parcel.AbsSavedState;

public class SwitchMapHolder extends AbsSavedState {
    public static final Parcelable.Creator<SwitchMapHolder> CREATOR = new MultiParcelCreator(4);

    public SwitchMapHolder(Parcelable superState) {
        super(superState);
    }

    public SwitchMapHolder(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
