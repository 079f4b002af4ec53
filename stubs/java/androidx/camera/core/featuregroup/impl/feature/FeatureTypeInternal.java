// Stand-in for CameraX's feature type enum.
package androidx.camera.core.featuregroup.impl.feature;

public enum FeatureTypeInternal {
    IMAGE_FORMAT,
    DYNAMIC_RANGE,
    FPS_RANGE,
    VIDEO_STABILIZATION
}
