/*
 * Round-trips four saved-state classes through a Parcel and checks three things. Each comes back
 * as its own class with its parent Bundle, MultiParcelCreator with kinds 1 to 4 makes arrays of
 * those same classes, and the shared empty state keeps its identity.
 */
package app.parcel;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.holder.FragmentSavedState;
import app.holder.ViewSavedState;
import app.state.ParcelableSavedState;
import app.state.ParcelableState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiParcelCreatorTest {
    /**
     * Writes the state with its class name, rewinds to position 0 and reads it back with this
     * test's class loader. The parcel is recycled only after the read.
     */
    private static Object roundTrip(Parcelable state) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(state, 0);
        parcel.setDataPosition(0);
        Object read = parcel.readParcelable(MultiParcelCreatorTest.class.getClassLoader());
        parcel.recycle();
        return read;
    }

    @Test
    public void eachKindReadsItsSavedState() {
        Bundle parent = new Bundle();
        parent.putString("text", "saved");
        Parcelable[] states = {new FragmentSavedState(parent), new ParcelableState(parent), new ParcelableSavedState(parent), new ViewSavedState(parent)};
        for (int kind = 1; kind <= 4; kind++) {
            AbsSavedState read = (AbsSavedState) roundTrip(states[kind - 1]);
            assertSame(states[kind - 1].getClass(), read.getClass());
            assertEquals("saved", ((Bundle) read.superState).getString("text"));
            // The array component type for kind n must equal the class at index n - 1, so the
            // order of the states array matters.
            assertSame(states[kind - 1].getClass(), new MultiParcelCreator(kind).newArray(2).getClass().getComponentType());
        }
        // EMPTY_STATE reads back as the same singleton, both alone and when nested as a parent.
        assertSame(AbsSavedState.EMPTY_STATE, roundTrip(AbsSavedState.EMPTY_STATE));
        assertSame(AbsSavedState.EMPTY_STATE, ((AbsSavedState) roundTrip(new ParcelableState(AbsSavedState.EMPTY_STATE))).superState);
    }

    @Test(expected = IllegalStateException.class)
    public void emptyStateWithParentIsRejected() {
        Parcel parcel = Parcel.obtain();
        // Writes a ParcelableState's fields directly, without a class name, and then reads them
        // with the base CREATOR, which must refuse them.
        new ParcelableState(new Bundle()).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AbsSavedState.CREATOR.createFromParcel(parcel);
    }
}
