// Stand-in for CameraX's feature type enum (R8 copy).
package H;

public enum b_2 {
    IMAGE_FORMAT,
    DYNAMIC_RANGE,
    FPS_RANGE,
    VIDEO_STABILIZATION
}
