// Stand-in for an R8-renamed androidx saved state read back by MultiParcelCreator kind 1.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;
import app.parcel.AbsSavedState;

public class H_2 extends AbsSavedState {
    public static final Parcelable.Creator<H_2> CREATOR = new MultiParcelCreator(1);

    public H_2(Parcelable superState) {
        super(superState);
    }

    public H_2(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
