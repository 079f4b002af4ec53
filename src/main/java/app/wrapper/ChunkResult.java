package app.wrapper;

/**
 * One received data chunk: the request id, the chunk's length and bytes, and the content length
 * it belongs to (kept as position).
 */
public final class ChunkResult {
    public int id;
    public int length;
    /**
     * position holds the total content length, not an offset.
     */
    public int position;
    public byte[] bytes;
}
