package camera;

/**
 * A camera operation cancelled before it finished (CameraX's CameraControl.OperationCanceledException).
 */
public final class CanceledOperationException extends Exception {
    public CanceledOperationException(String message) {
        // Carries only a message; no cause is attached.
        super(message);
    }
}
