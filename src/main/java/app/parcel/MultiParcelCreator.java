/*
 * One Parcelable creator for five saved-state types; kind, fixed at construction, picks the type.
 * createFromParcel and newArray switch on the same kind, so each instance builds objects and
 * arrays of a single type. Kind 0 returns the shared AbsSavedState.EMPTY_STATE, and every kind
 * outside 0 to 3 builds ViewSavedState.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.holder.FragmentSavedState;

import app.state.ParcelableState;
import app.state.ParcelableSavedState;

import app.holder.ViewSavedState;

public final class MultiParcelCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public MultiParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.kind) {
            case 0:
                // Consumes the nested parcelable slot. A non-null value means a real super state
                // was written, which the shared empty state cannot carry.
                if (parcel.readParcelable(classLoader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return AbsSavedState.EMPTY_STATE;
            case 1:
                return new FragmentSavedState(parcel, classLoader);
            case 2:
                return new ParcelableState(parcel, classLoader);
            case 3:
                return new ParcelableSavedState(parcel, classLoader);
            default:
                return new ViewSavedState(parcel, classLoader);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new AbsSavedState[size];
            case 1:
                return new FragmentSavedState[size];
            case 2:
                return new ParcelableState[size];
            case 3:
                return new ParcelableSavedState[size];
            default:
                return new ViewSavedState[size];
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reading without a loader passes null to the two-argument form.
        return createFromParcel(parcel, null);
    }
}
