package app.util;

import android.os.Parcel;

/**
 * Writes the SafeParcel layout: an object header whose length is patched at the end, then one
 * header (field id and size) before each field.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Writes the object header with a length to be patched; returns the position after it. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        // 0xFFFF in the high half says the length is in the following int.
        parcel.writeInt(0xFFFF0000 | id);
        // Placeholder length, overwritten by finishObjectHeader.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Patches the length of the object (or field) begun at start. */
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the placeholder int just before start; the length counts only the bytes
        // after it.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** A size that fits 16 bits shares the int with the id; a larger one follows it. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        // Uses >= rather than >, because a size of 0xFFFF in the high half would read as the
        // long-form marker.
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            // For example, size 8 and id 3 give 0x00080003.
            parcel.writeInt((size << 16) | id);
        }
    }

    /** A null string writes nothing, so the reader keeps its default. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        // A string's size is not known in advance, so it uses the patched long form.
        int start = beginObjectHeader(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }
}
