// Stand-in for media3's CameraMotionListener: told of each motion sample and of resets.
package app.renderer;

public interface CameraMotionListener {
    void onCameraMotion(long timeUs, float[] rotation);

    void onCameraMotionReset();
}
