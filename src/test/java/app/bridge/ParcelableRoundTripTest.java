/*
 * Sends three parcelable types through a Parcel under Robolectric and checks that every field
 * comes back, that null strings read back as null, and that a parcel without the expected object
 * header is rejected. roundTrip is the write, rewind and read helper each round-trip test uses.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelableRoundTripTest {
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // Writing leaves the position at the end of the data, so it must be rewound to 0 or
            // the creator would read past everything written.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            // Releases the parcel even when the creator throws.
            parcel.recycle();
        }
    }

    @Test
    public void recordsComeBackFromTheirSafeParcelLayout() {
        ParcelableRecord record = roundTrip(new ParcelableRecord(3, "title", "subtitle", "body"), ParcelableRecord.CREATOR);
        assertEquals(3, record.code);
        assertEquals("title", record.title);
        assertEquals("subtitle", record.subtitle);
        assertEquals("body", record.description);

        ParcelableDoublePair pair = roundTrip(new ParcelableDoublePair(52.5, -13.25), ParcelableDoublePair.CREATOR);
        // A delta of 0 demands exact equality, which holds because 52.5 and -13.25 are exactly
        // representable as doubles.
        assertEquals(52.5, pair.x, 0);
        assertEquals(-13.25, pair.y, 0);

        ParcelableMessage message = new ParcelableMessage();
        message.name = "feed";
        message.description = "bottle";
        message.count = 120;
        ParcelableMessage back = roundTrip(message, ParcelableMessage.CREATOR);
        assertEquals("feed", back.name);
        assertEquals("bottle", back.description);
        assertEquals(120, back.count);
    }

    @Test
    public void nullStringsAreLeftOutAndReadBackAsNull() {
        // Null title and description must come back as null while the subtitle between them keeps
        // its value.
        ParcelableRecord record = roundTrip(new ParcelableRecord(1, null, "s", null), ParcelableRecord.CREATOR);
        assertNull(record.title);
        assertEquals("s", record.subtitle);
        assertNull(record.description);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aParcelWithoutTheObjectHeaderIsRejected() {
        Parcel parcel = Parcel.obtain();
        // Two bare ints with nothing else; the creator is expected to throw
        // IllegalArgumentException when reading them.
        parcel.writeInt(7);
        parcel.writeInt(0);
        parcel.setDataPosition(0);
        ParcelableRecord.CREATOR.createFromParcel(parcel);
    }
}
