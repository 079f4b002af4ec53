// Stand-in for CameraX's Preview.SurfaceProvider: asked for a surface for a preview request.
package preview;

public interface SurfaceProvider {
    void onSurfaceRequested(SurfaceRequest request);
}
