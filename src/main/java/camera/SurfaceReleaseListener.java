package camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.function.Consumer;

/** Told when the camera is done with a provided surface: releases the surface and its texture. */
public final class SurfaceReleaseListener implements Consumer<Object> {
    public final int kind;
    public final Surface surface;
    public final SurfaceTexture texture;

    public SurfaceReleaseListener(int kind, Surface surface, SurfaceTexture texture) {
        this.kind = kind;
        this.surface = surface;
        this.texture = texture;
    }

    @Override
    public void accept(Object result) {
        // The result is ignored, so both are released whatever the camera reports. The surface
        // goes first, then the texture behind it.
        surface.release();
        texture.release();
    }
}
