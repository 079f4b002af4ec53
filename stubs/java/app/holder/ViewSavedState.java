// Stand-in for a library's saved view state read back by MultiParcelCreator's default kind.
package app.holder;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;
import app.parcel.AbsSavedState;

public class ViewSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ViewSavedState> CREATOR = new MultiParcelCreator(4);

    public ViewSavedState(Parcelable superState) {
        super(superState);
    }

    public ViewSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
