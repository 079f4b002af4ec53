/*
 * Abstract receiver of CameraSelector calls holding the PigeonRegistrar that subclasses share;
 * CameraSelectorHandler calls these methods by index 0 to 3.
 */
package app.plugin;

import java.util.List;

/**
 * CameraSelector's host api; the plugin supplies the camera work.
 */
public abstract class CameraSelectorApi {
    public final PigeonRegistrar pigeonRegistrar;

    protected CameraSelectorApi(PigeonRegistrar pigeonRegistrar) {
        this.pigeonRegistrar = pigeonRegistrar;
    }

    /**
     * requireLensFacing can be null, since the handler passes a null argument through.
     */
    public abstract void pigeon_defaultConstructor(long identifier, Long requireLensFacing);

    public abstract void defaultBackCamera(long identifier);

    public abstract void defaultFrontCamera(long identifier);

    public abstract List<Object> filter(Object selector, List<Object> cameraInfos);
}
