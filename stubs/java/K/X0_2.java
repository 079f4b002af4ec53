// Stand-in for CameraX's SurfaceConfig.ConfigType as R8 renamed it: the kind of output stream.
package K;

public enum X0_2 {
    PRIV,
    YUV,
    JPEG,
    JPEG_R,
    RAW
}
