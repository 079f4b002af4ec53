// Stand-in for media3's ParsableByteArray: reads big-endian ints from a byte array.
package app.mediautil;

public final class ParsableByteArray {
    private byte[] data = new byte[0];
    private int position;
    private int limit;

    public void reset(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) throw new IllegalArgumentException("position " + position);
        this.position = position;
    }

    public int readInt() {
        if (position + 4 > limit) throw new IndexOutOfBoundsException("readInt past " + limit);
        int value = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
        position += 4;
        return value;
    }
}
