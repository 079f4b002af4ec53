package app.parcel;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.H_2;
import app.holder.SwitchMapHolder;
import app.state.ParcelableSavedState;
import app.state.ParcelableState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiParcelCreatorTest {
    private static Object roundTrip(Parcelable state, int kind) {
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Object read = new MultiParcelCreator(kind).createFromParcel(parcel, MultiParcelCreatorTest.class.getClassLoader());
        parcel.recycle();
        return read;
    }

    @Test
    public void eachKindReadsItsSavedState() {
        Bundle parent = new Bundle();
        parent.putString("text", "saved");
        Parcelable[] states = {new H_2(parent), new ParcelableState(parent), new ParcelableSavedState(parent), new SwitchMapHolder(parent)};
        for (int kind = 1; kind <= 4; kind++) {
            TimerState read = (TimerState) roundTrip(states[kind - 1], kind);
            assertSame(states[kind - 1].getClass(), read.getClass());
            assertEquals("saved", ((Bundle) read.superState).getString("text"));
            assertSame(states[kind - 1].getClass(), new MultiParcelCreator(kind).newArray(2).getClass().getComponentType());
        }
        assertSame(TimerState.EMPTY_STATE, roundTrip(TimerState.EMPTY_STATE, 0));
        assertSame(TimerState.EMPTY_STATE, ((TimerState) roundTrip(new ParcelableState(TimerState.EMPTY_STATE), 2)).superState);
    }

    @Test(expected = IllegalStateException.class)
    public void emptyStateWithParentIsRejected() {
        roundTrip(new ParcelableState(new Bundle()), 0);
    }
}
