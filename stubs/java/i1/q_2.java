// Stand-in for media3's ParsableByteArray (R8 copy): a big-endian reader over a byte array.
package i1;

public class q_2 {
    public byte[] a = new byte[0];
    public int b;
    private int limit;

    public void K(int limit, byte[] data) {
        this.a = data;
        this.limit = limit;
        this.b = 0;
    }

    public void M(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
        this.b = position;
    }

    public int a() {
        return limit - b;
    }

    public int m() {
        int value = ((a[b] & 0xFF) << 24) | ((a[b + 1] & 0xFF) << 16) | ((a[b + 2] & 0xFF) << 8) | (a[b + 3] & 0xFF);
        b += 4;
        return value;
    }

    public void N(int count) {
        M(b + count);
    }
}
