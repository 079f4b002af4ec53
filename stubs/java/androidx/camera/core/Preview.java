// Stand-in for CameraX's Preview use case.
package androidx.camera.core;

public final class Preview extends UseCase {
    public Preview() {
        super("Preview");
    }
}
