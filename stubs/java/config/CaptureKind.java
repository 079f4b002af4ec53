// Stand-in for CameraX's UseCaseConfigFactory.CaptureType: the stream-sharing kind is the one used.
package config;

public enum CaptureKind {
    STREAM_SHARING
}
