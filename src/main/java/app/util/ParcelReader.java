/*
 * Parses the layout ParcelWriter produces. A caller first calls readObjectEnd to check the object
 * header and learn the end position. It then reads each field's header int, takes the id with
 * fieldId, and reads the value with a typed reader or skips it. It finishes with checkEnd. Every
 * reader consumes the header's size, which keeps the position on field boundaries.
 */
package app.util;

import android.os.Parcel;

/**
 * Reads what ParcelWriter writes: the object header, then each field's header and value.
 */
public final class ParcelReader {
    private ParcelReader() {
    }

    /** Checks the object header and returns the position where the object ends. */
    public static int readObjectEnd(Parcel parcel) {
        int header = parcel.readInt();
        // The low 16 bits must hold 20293, the object header id; anything else means the parcel is
        // not at an object start.
        if ((header & 0xFFFF) != 20293) {
            throw new IllegalArgumentException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        // beginObjectHeader sets the high half to 0xFFFF, so the size comes from the following int
        // that finishObjectHeader patched.
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        int end = start + size;
        // end < start catches a negative size or an int overflow; end past dataSize means the size
        // claims more bytes than the parcel holds.
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalArgumentException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static int fieldId(int header) {
        return header & 0xFFFF;
    }

    public static int readSize(Parcel parcel, int header) {
        // All-ones high bits mean the size follows as its own int; otherwise the high bits are the
        // size. For example, 0x00080003 gives field 3 with size 8, while 0xFFFF0003 reads the size
        // from the next int.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >>> 16) : parcel.readInt();
    }

    public static int readInt(Parcel parcel, int header) {
        // An int field must declare size 4; any other size throws before the value is read.
        checkSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static double readDouble(Parcel parcel, int header) {
        checkSize(parcel, header, 8);
        return parcel.readDouble();
    }

    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        String value = parcel.readString();
        // Jumping to start + size, rather than keeping readString's own position, steps over any
        // padding so the next header lines up.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static void skip(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Fails unless the whole object was read. */
    public static void checkEnd(Parcel parcel, int end) {
        // A position short of end means fields went unread; one past it means something overread.
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
    }

    private static void checkSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size != expected) {
            throw new IllegalArgumentException("Expected size " + expected + " got " + size);
        }
    }
}
