// Stand-in for CameraX's stream use case as R8 renamed it: what a stream is for.
package K;

public enum T0_2 {
    DEFAULT,
    PREVIEW
}
