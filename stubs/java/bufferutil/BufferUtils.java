// Stand-in for Glide's ByteBufferUtil under a hand-given name: its shared temporary byte array.
package bufferutil;

import java.util.concurrent.atomic.AtomicReference;

public final class BufferUtils {
    /** A scratch array reused between buffer reads. */
    public static final AtomicReference<byte[]> BUFFER_HOLDER = new AtomicReference<>();

    private BufferUtils() {}
}
