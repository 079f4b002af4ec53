/*
 * Drives CameraMotionRenderer through one stream of timed samples and counts the listener's motion
 * and reset calls. Along the way it checks format support, readiness, end of stream and stop.
 */
package app.camera;

import static org.junit.Assert.*;

import app.media.Format;
import app.renderer.CameraMotionListener;
import app.renderer.SampleStream;

import java.nio.ByteBuffer;

import org.junit.Test;

public class CameraMotionRendererTest {
    private int motions;
    private int resets;
    private long lastTimeUs;
    private float[] lastRotation;

    /**
     * Builds a 16-byte sample: a zero int followed by the floats 1, 2 and 3. The listener is
     * expected to get those floats back as the rotation.
     */
    private static byte[] sample() {
        return ByteBuffer.allocate(16).putInt(0).putFloat(1f).putFloat(2f).putFloat(3f).array();
    }

    @Test
    public void readsSamplesAndCallsListener() {
        CameraMotionRenderer renderer = new CameraMotionRenderer();
        assertEquals(4, renderer.supportsFormat(new Format("application/x-camera-motion")));
        assertEquals(0, renderer.supportsFormat(new Format("video/avc")));
        // Passing the listener through handleMessage with 8 installs it, and the test fields then
        // record every call it receives.
        renderer.handleMessage(8, new CameraMotionListener() {
            public void onCameraMotion(long timeUs, float[] rotation) {
                motions++;
                lastTimeUs = timeUs;
                lastRotation = rotation;
            }
            public void onCameraMotionReset() { resets++; }
        });
        SampleStream stream = new SampleStream();
        stream.add(50000, sample());
        stream.add(100000, sample());
        stream.add(120000, new byte[8]);
        stream.add(300000, sample());
        // Replacing the stream with a start position of 60000 causes one reset before any
        // rendering.
        renderer.replaceStream(stream, 60000);
        assertEquals(1, resets);
        assertTrue(renderer.isReady());
        assertFalse(renderer.isEnded());
        renderer.render(0, 0);
        // 50000 is before the reset position, 120000 is not 16 bytes; reading stops past 100000.
        assertEquals(1, motions);
        assertEquals(100000, lastTimeUs);
        assertArrayEquals(new float[] {1f, 2f, 3f}, lastRotation, 0f);
        stream.end();
        // Once end() has been called, another render delivers the second motion and the renderer
        // reports that it has ended.
        renderer.render(250000, 0);
        assertEquals(2, motions);
        assertTrue(renderer.isEnded());
        // stop() resets the listener once more, which brings the reset count to 2.
        renderer.stop();
        assertEquals(2, resets);
    }
}
