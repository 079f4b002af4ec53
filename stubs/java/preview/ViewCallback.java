// Stand-in for CameraX's SurfaceProvider (hand-named): asked for a surface for a preview request.
package preview;

public interface ViewCallback {
    void createSurface(SurfaceProducer producer);
}
