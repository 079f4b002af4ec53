// Stand-in for media3's DecoderInputBuffer: one sample's bytes, time and flags.
package app.decoder;

import java.nio.ByteBuffer;

public final class DecoderInputBuffer {
    /**
     * Only stored; media3 uses it to grow data in ensureSpaceForWrite.
     */
    public final int bufferReplacementMode;
    public ByteBuffer data;
    public long timeUs;
    public int flags;

    public DecoderInputBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    public void clear() {
        flags = 0;
        timeUs = 0;
        if (data != null) data.clear();
    }

    public boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    public void flip() {
        if (data != null) data.flip();
    }
}
