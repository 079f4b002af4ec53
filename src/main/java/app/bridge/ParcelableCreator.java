/*
 * Reads a framed record in one pass. It finds where the object ends, reads each field header up to
 * that position, and keeps only the fields the chosen kind wants in shared locals. It then builds
 * that kind's object from those locals. newArray uses the same kind switch, so arrays match the
 * objects built.
 */
package app.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ParcelReader;

/**
 * One creator for the SafeParcel records; kind picks the record: 6 ParcelableMessage,
 * 20 ParcelableRecord, 21 ParcelableDoublePair. Unknown fields are skipped.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        int code = 0;
        // Absent fields keep these defaults. For example, a kind 20 parcel without field 1 gets
        // code 0, and any text it lacks stays null.
        double x = 0;
        double y = 0;
        // The array is indexed directly by field id, so only slots 2 to 4 are ever filled. Kind 6
        // fills slots 2 and 3, and kind 20 fills slots 2 to 4.
        String[] texts = new String[5];
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int id = ParcelReader.fieldId(header);
            // For kind 21, fields 1 and 2 are read as doubles: id 1 goes to x and id 2 goes to y.
            if (kind == 21 && (id == 1 || id == 2)) {
                double value = ParcelReader.readDouble(parcel, header);
                if (id == 1) {
                    x = value;
                } else {
                    y = value;
                }
            } else if ((kind == 20 && id == 1) || (kind == 6 && id == 4)) {
                // The single int goes to code. It comes from field 1 for kind 20 and from field 4
                // for kind 6.
                code = ParcelReader.readInt(parcel, header);
            } else if ((kind == 20 && id >= 2 && id <= 4) || (kind == 6 && (id == 2 || id == 3))) {
                texts[id] = ParcelReader.readString(parcel, header);
            } else {
                ParcelReader.skip(parcel, header);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        switch (kind) {
            case 6:
                ParcelableMessage message = new ParcelableMessage();
                message.name = texts[2];
                message.description = texts[3];
                message.count = code;
                return message;
            case 20:
                return new ParcelableRecord(code, texts[2], texts[3], texts[4]);
            // Any kind other than 6 or 20 lands here, not only 21. For example, kind 5 skips every
            // field and returns a pair of (0, 0).
            default:
                return new ParcelableDoublePair(x, y);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 6:
                return new ParcelableMessage[size];
            case 20:
                return new ParcelableRecord[size];
            // This default matches the one in createFromParcel, so an unknown kind gets
            // ParcelableDoublePair arrays.
            default:
                return new ParcelableDoublePair[size];
        }
    }
}
