/*
 * Abstract host side of Recorder. Subclasses construct a recorder from an aspect ratio, a bit rate
 * and a quality selector, read those back, and prepare a recording for a path.
 */
package app.plugin;

/**
 * Recorder's host api; the plugin supplies the work.
 */
public abstract class RecorderProxy {
    public final PigeonRegistrar pigeonRegistrar;

    protected RecorderProxy(PigeonRegistrar pigeonRegistrar) {
        this.pigeonRegistrar = pigeonRegistrar;
    }

    /**
     * Unlike the identifier, the two settings are boxed Long, so they may be null.
     */
    public abstract void pigeon_defaultConstructor(long identifier, Long aspectRatio, Long targetVideoEncodingBitRate, Object qualitySelector);

    public abstract long getAspectRatio(Object recorder);

    public abstract long getTargetVideoEncodingBitRate(Object recorder);

    public abstract Object getQualitySelector(Object recorder);

    public abstract Object prepareRecording(Object recorder, String path);
}
