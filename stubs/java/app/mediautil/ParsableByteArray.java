// Stand-in for media3's ParsableByteArray: big-endian reads over a byte array between position and limit.
package app.mediautil;

import java.util.Arrays;

public final class ParsableByteArray {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    public ParsableByteArray() {
    }

    public ParsableByteArray(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    /** Grows the array to at least limit, keeping the bytes already in it, and sets the limit. */
    public void reset(int limit) {
        // Position is kept here; media3 sets it to 0 and, when growing, takes a fresh empty array.
        if (data.length < limit) {
            data = Arrays.copyOf(data, limit);
        }
        this.limit = limit;
    }

    public void reset(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position=" + position + ", limit=" + limit);
        }
        this.position = position;
    }

    public void setLimit(int limit) {
        if (limit < 0 || limit > data.length) {
            throw new IllegalArgumentException("limit=" + limit + ", capacity=" + data.length);
        }
        this.limit = limit;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public int readUnsignedInt24() {
        return (next() << 16) | (next() << 8) | next();
    }

    public int readInt() {
        return (next() << 24) | (next() << 16) | (next() << 8) | next();
    }

    /** Four bytes of seven bits each (ID3's sizes). */
    public int readSynchSafeInt() {
        return (next() << 21) | (next() << 14) | (next() << 7) | next();
    }

    private int next() {
        return data[position++] & 0xFF;
    }
}
