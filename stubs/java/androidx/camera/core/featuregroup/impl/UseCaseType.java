// Stand-in for CameraX's use-case type enum.
package androidx.camera.core.featuregroup.impl;

public enum UseCaseType {
    IMAGE_CAPTURE,
    PREVIEW,
    VIDEO_CAPTURE
}
