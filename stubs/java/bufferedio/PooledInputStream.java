// Stand-in for Glide's RecyclableBufferedInputStream under a hand-given name: a buffered stream with mark and reset.
package bufferedio;

import arraypool.ByteArrayPool;
import java.io.BufferedInputStream;
import java.io.InputStream;

public final class PooledInputStream extends BufferedInputStream {
    public final ByteArrayPool pool;

    public PooledInputStream(InputStream in, ByteArrayPool pool) {
        // The buffer comes from BufferedInputStream here; Glide borrows it from the pool.
        super(in);
        this.pool = pool;
    }
}
