// Stand-in for media3's MimeTypes constant of the camera-motion track.
package app.mediautil;

public final class MimeConstants {
    public static String value = "application/x-camera-motion";

    private MimeConstants() {}
}
