// Stand-in for CameraX's VideoEncoderSession: ends the session at once on terminateNow(), releasing its encoder.
package androidx.camera.video.internal;

public class VideoEncoderSession {
    /** Released when the session terminates; may be null. */
    public final AutoCloseable videoEncoder;
    public boolean terminated;

    public VideoEncoderSession(AutoCloseable encoder) {
        this.videoEncoder = encoder;
    }

    public void terminateNow() {
        if (terminated) {
            return;
        }
        terminated = true;
        if (videoEncoder != null) {
            try {
                videoEncoder.close();
            } catch (Exception ignored) {
                // Releasing is best effort once the session is over.
            }
        }
    }
}
