// Stand-in for anet's ParcelableInputStreamImpl: an input stream fed chunk by chunk until finished.
package app.stream;

import android.os.RemoteException;

import app.buffer.ByteChunk;

import java.io.InputStream;
import java.util.ArrayDeque;

public final class ChunkStream extends InputStream {
    public int index;
    public Object config;
    private final ArrayDeque<byte[]> chunks = new ArrayDeque<>();
    private byte[] current = new byte[0];
    private int offset;
    private boolean finished;

    public synchronized void append(ByteChunk chunk) {
        if (finished) throw new IllegalStateException("stream finished");
        byte[] copy = new byte[chunk.length];
        System.arraycopy(chunk.bytes, 0, copy, 0, chunk.length);
        chunks.add(copy);
        notifyAll();
    }

    public synchronized void finish() throws RemoteException {
        finished = true;
        notifyAll();
    }

    @Override
    public synchronized int read() {
        while (offset == current.length) {
            if (!chunks.isEmpty()) {
                current = chunks.poll();
                offset = 0;
            } else if (finished) {
                return -1;
            } else {
                try {
                    wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return -1;
                }
            }
        }
        return current[offset++] & 0xFF;
    }
}
