// Stand-in for CameraX's SurfaceConfig source as R8 renamed it: which table the combination is checked against.
package K;

public enum W0_2 {
    CAPTURE_SESSION_TABLES,
    FEATURE_COMBINATION_TABLE
}
