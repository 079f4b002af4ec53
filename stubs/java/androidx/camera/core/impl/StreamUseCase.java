// Stand-in for CameraX's stream use case: what a stream is for.
package androidx.camera.core.impl;

public enum StreamUseCase {
    DEFAULT,
    PREVIEW
}
