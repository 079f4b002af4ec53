// Stand-in for CameraX's SurfaceRequest: a requested resolution, the surface provided for it and its release.
package preview;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class SurfaceRequest {
    public final Size resolution;
    public Surface surface;
    private Executor executor;
    private Consumer<Object> listener;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public void provideSurface(Surface surface, Executor executor, Consumer<Object> listener) {
        // A repeat replaces it here; CameraX answers RESULT_SURFACE_ALREADY_PROVIDED.
        this.surface = surface;
        this.executor = executor;
        this.listener = listener;
    }

    /** The camera is done with the surface: the provider's listener gets the result on its executor. */
    public void finish(Object result) {
        if (listener != null) {
            Consumer<Object> done = listener;
            listener = null;
            executor.execute(() -> done.accept(result));
        }
    }
}
