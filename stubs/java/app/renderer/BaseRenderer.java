// Stand-in for media3's BaseRenderer: reads samples from a SampleStream and tracks the reset position.
package app.renderer;

import app.decoder.DecoderInputBuffer;
import app.media.Format;
import app.mediautil.FormatHolder;

public abstract class BaseRenderer {
    public final int trackType;
    protected final FormatHolder formatHolder = new FormatHolder();
    protected long lastResetPositionUs;
    private SampleStream stream;
    private boolean streamEnded;

    public BaseRenderer(int trackType) {
        this.trackType = trackType;
    }

    public static int createCapabilities(int format, int adaptive, int tunneling, int hwAccel) {
        return format | adaptive | tunneling | hwAccel;
    }

    public abstract int supportsFormat(Format format);

    public void handleMessage(int messageType, Object message) {}

    public abstract String getName();

    public abstract boolean isReady();

    public abstract boolean isEnded();

    public abstract void render(long positionUs, long elapsedRealtimeUs);

    protected void onStopped() {}

    protected void onStreamReset(long positionUs, boolean joining, boolean keepStream) {}

    /** Starts reading from the stream at the given position. */
    public final void replaceStream(SampleStream stream, long positionUs) {
        this.stream = stream;
        resetPosition(positionUs);
    }

    public final void resetPosition(long positionUs) {
        streamEnded = false;
        lastResetPositionUs = positionUs;
        onStreamReset(positionUs, false, true);
    }

    public final void stop() {
        onStopped();
    }

    public final boolean hasReadStreamToEnd() {
        return streamEnded;
    }

    /** Returns -4 when a buffer was read (flag 4 marks the end of the stream), -3 when nothing was. */
    protected final int readSource(FormatHolder holder, DecoderInputBuffer buffer, int flags) {
        // Buffer times pass through unchanged here; media3 adds the stream offset to each buffer's
        // timeUs.
        int result = stream == null ? -3 : stream.readData(holder, buffer, flags);
        if (result == -4 && buffer.hasFlag(4)) {
            streamEnded = true;
        }
        return result;
    }
}
