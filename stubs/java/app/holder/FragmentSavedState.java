// Stand-in for a saved view state of the fragment library (a hand-given name) read back by MultiParcelCreator kind 1.
package app.holder;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;
import app.parcel.AbsSavedState;

public class FragmentSavedState extends AbsSavedState {
    public static final Parcelable.Creator<FragmentSavedState> CREATOR = new MultiParcelCreator(1);

    public FragmentSavedState(Parcelable superState) {
        super(superState);
    }

    public FragmentSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
