// Stand-in for CameraX's SurfaceConfig.ConfigType: the image formats of a camera surface.
package core;

public enum FormatType {
    PRIV,
    YUV,
    JPEG
}
