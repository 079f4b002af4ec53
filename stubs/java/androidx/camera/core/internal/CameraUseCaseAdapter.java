// Stand-in for CameraX's CameraUseCaseAdapter: whether a use case is a video capture, and the exception when use cases can't be bound.
package androidx.camera.core.internal;

import androidx.camera.core.UseCase;

public final class CameraUseCaseAdapter {
    private CameraUseCaseAdapter() {
    }

    public static boolean isVideoCapture(UseCase useCase) {
        return useCase.name.startsWith("VideoCapture");
    }

    /** Use cases can't be bound. */
    public static class CameraException extends Exception {
        public CameraException(String message) {
            super(message);
        }
    }
}
