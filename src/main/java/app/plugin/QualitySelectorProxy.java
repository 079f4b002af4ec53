/*
 * Abstract host side of QualitySelector. Subclasses build a selector from one quality or an
 * ordered list, each with a fallback strategy, and look up a resolution.
 */
package app.plugin;

import java.util.List;

/**
 * QualitySelector's host api; the plugin supplies the work.
 */
public abstract class QualitySelectorProxy {
    public final PigeonRegistrar pigeonRegistrar;

    protected QualitySelectorProxy(PigeonRegistrar pigeonRegistrar) {
        this.pigeonRegistrar = pigeonRegistrar;
    }

    public abstract void from(long identifier, Object quality, Object fallbackStrategy);

    public abstract void fromOrderedList(long identifier, List<Object> qualities, Object fallbackStrategy);

    /**
     * Takes a camera info and a quality; the returned object goes back as the call's reply.
     */
    public abstract Object getResolution(Object cameraInfo, Object quality);
}
