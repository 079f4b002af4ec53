// Stand-in for media3's SampleStream: a queue of timed samples, then the end of the stream.
package app.renderer;

import app.decoder.DecoderInputBuffer;
import app.mediautil.FormatHolder;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

public final class SampleStream {
    private final ArrayDeque<Object[]> samples = new ArrayDeque<>();
    private boolean ended;

    public void add(long timeUs, byte[] data) {
        samples.add(new Object[] {timeUs, data});
    }

    public void end() {
        ended = true;
    }

    /**
     * Ignores holder and flags: never reports a format read, unlike media3 streams.
     */
    int readData(FormatHolder holder, DecoderInputBuffer buffer, int flags) {
        Object[] sample = samples.poll();
        if (sample == null) {
            if (!ended) return -3;
            buffer.flags |= 4;
            return -4;
        }
        byte[] data = (byte[]) sample[1];
        buffer.timeUs = (Long) sample[0];
        buffer.data = ByteBuffer.allocate(data.length);
        buffer.data.put(data);
        return -4;
    }
}
