// Stand-in for CameraX's use-case type enum (R8 copy).
package G;

public enum g_2 {
    IMAGE_CAPTURE,
    PREVIEW,
    VIDEO_CAPTURE
}
