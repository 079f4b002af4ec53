// Stand-in for media3's CameraMotionListener: told of each motion sample and of resets.
package app.renderer;

public interface CameraMotionListener {
    void onCameraMotion();

    void onCameraMotionReset();
}
