/*
 * Turns a stream of camera-motion samples into callbacks on a listener. render reads samples ahead
 * of the playback position into one reused buffer. For each sample of exactly 16 bytes it decodes
 * three floats and passes them, with the sample time, to the listener. The listener is installed
 * through handleMessage. A stop or stream reset tells the listener to reset, and a stream reset
 * also rewinds lastSampleTimeUs so render starts reading again.
 */
package app.camera;

import app.media.Format;

import app.mediautil.FormatHolder;
import app.mediautil.ParsableByteArray;

import java.nio.ByteBuffer;

import app.decoder.DecoderInputBuffer;

import app.renderer.CameraMotionListener;

import app.renderer.BaseRenderer;

public final class CameraMotionRenderer extends BaseRenderer {
    public CameraMotionListener listener;
    /**
     * Time of the most recently read sample, whether or not it was delivered; Long.MIN_VALUE after
     * a reset guarantees the read-ahead loop runs.
     */
    public long lastSampleTimeUs;
    /**
     * Reused for every sample and cleared before each read, so only the latest sample's bytes are
     * ever held.
     */
    public final DecoderInputBuffer decoderInputBuffer = new DecoderInputBuffer(1);
    /**
     * Pointed at each sample's backing array instead of copying the bytes out.
     */
    public final ParsableByteArray scratchParser = new ParsableByteArray();

    public CameraMotionRenderer() {
        super(6);
    }

    @Override
    public final int supportsFormat(Format format) {
        // Constant first, so a null mimeType fails the equals check and takes the
        // zero-capabilities branch instead of throwing.
        if ("application/x-camera-motion".equals(format.mimeType)) {
            return BaseRenderer.createCapabilities(4, 0, 0, 0);
        }
        return BaseRenderer.createCapabilities(0, 0, 0, 0);
    }

    @Override
    public final void handleMessage(int messageType, Object message) {
        // Message type 8 replaces the listener, and a null message clears it; every other message
        // type is ignored.
        if (messageType == 8) {
            this.listener = (CameraMotionListener) message;
        }
    }

    @Override
    public final String getName() {
        return "CameraMotionRenderer";
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final boolean isEnded() {
        return hasReadStreamToEnd();
    }

    @Override
    public final void onStopped() {
        CameraMotionListener cameraMotionListener = this.listener;
        if (cameraMotionListener != null) {
            cameraMotionListener.onCameraMotionReset();
        }
    }

    @Override
    public final void onStreamReset(long positionUs, boolean joining, boolean keepStream) {
        // Long.MIN_VALUE is below any positionUs + 100000, so the next render reads samples again
        // from the new position.
        this.lastSampleTimeUs = Long.MIN_VALUE;
        CameraMotionListener cameraMotionListener = this.listener;
        if (cameraMotionListener != null) {
            cameraMotionListener.onCameraMotionReset();
        }
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        float[] values;
        // Reads ahead until a sample at least 100000 us past the position has been read. Example:
        // at positionUs 2,000,000 it keeps reading until a sample timed 2,100,000 or later
        // arrives, or the stream ends.
        while (!hasReadStreamToEnd() && this.lastSampleTimeUs < 100000 + positionUs) {
            DecoderInputBuffer decoderInputBuffer = this.decoderInputBuffer;
            decoderInputBuffer.clear();
            FormatHolder formatHolder = this.formatHolder;
            formatHolder.clear();
            // A read result other than -4, or a buffer carrying flag 4, ends this call; the next
            // render call resumes from the same state.
            if (readSource(formatHolder, decoderInputBuffer, 0) != -4 || decoderInputBuffer.hasFlag(4)) {
                return;
            }
            this.lastSampleTimeUs = decoderInputBuffer.timeUs;
            // Samples before the last reset position still advance lastSampleTimeUs but are never
            // delivered.
            boolean beforeStart = this.lastSampleTimeUs < this.lastResetPositionUs;
            if (this.listener != null && !beforeStart) {
                // flip sets the limit to the bytes written, so remaining() below measures the
                // sample size.
                decoderInputBuffer.flip();
                ByteBuffer byteBuffer = decoderInputBuffer.data;
                // A sample of 16 bytes holds 4 leading bytes followed by three floats.
                if (byteBuffer.remaining() != 16) {
                    values = null;
                } else {
                    byte[] array = byteBuffer.array();
                    int limit = byteBuffer.limit();
                    ParsableByteArray parsableByteArray = this.scratchParser;
                    parsableByteArray.reset(limit, array);
                    // Starts 4 bytes past the buffer's array offset, skipping the leading bytes
                    // the size check allows for.
                    parsableByteArray.setPosition(byteBuffer.arrayOffset() + 4);
                    float[] parsed = new float[3];
                    for (int i = 0; i < 3; i++) {
                        // Reinterprets each 32-bit int read as a float bit pattern; no numeric
                        // conversion happens.
                        parsed[i] = Float.intBitsToFloat(parsableByteArray.readInt());
                    }
                    values = parsed;
                }
                // A sample of the wrong size is dropped silently, though its time has already been
                // recorded.
                if (values != null) {
                    this.listener.onCameraMotion(this.lastSampleTimeUs, values);
                }
            }
        }
    }
}
