// Stand-in for anet's ByteArray: a buffer and the count of bytes used.
package app.buffer;

public final class ByteChunk {
    public final byte[] bytes;
    public final int length;

    public ByteChunk(byte[] bytes, int length) {
        this.bytes = bytes;
        this.length = length;
    }
}
