// Stand-in for media3's ParsableByteArray under its own names: the R8 copy i1.q_2 does the reading.
package app.mediautil;

public final class ParsableByteArray extends i1.q_2 {
    public void reset(int limit, byte[] data) {
        K(limit, data);
    }

    public void setPosition(int position) {
        M(position);
    }

    public int readInt() {
        return m();
    }
}
