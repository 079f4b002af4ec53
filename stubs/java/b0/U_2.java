// Stand-in for CameraX's VideoEncoderSession (R8 copy): ends the session at once on b(), releasing its encoder.
package b0;

public class U_2 {
    /** Released when the session terminates; may be null. */
    public final AutoCloseable a;
    public boolean terminated;

    public U_2(AutoCloseable encoder) {
        this.a = encoder;
    }

    public void b() {
        if (terminated) {
            return;
        }
        terminated = true;
        if (a != null) {
            try {
                a.close();
            } catch (Exception ignored) {
                // Releasing is best effort once the session is over.
            }
        }
    }
}
