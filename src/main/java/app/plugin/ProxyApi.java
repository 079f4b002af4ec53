/*
 * Declares the host-side work for two Dart types, device orientation managers and fallback
 * strategies. Every method is abstract, so a subclass supplies all of them, and it receives the
 * PigeonRegistrar at construction.
 */
package app.plugin;

/**
 * The DeviceOrientationManager and FallbackStrategy host apis; the plugin supplies the work.
 */
public abstract class ProxyApi {
    public final PigeonRegistrar pigeonRegistrar;

    protected ProxyApi(PigeonRegistrar pigeonRegistrar) {
        this.pigeonRegistrar = pigeonRegistrar;
    }

    public abstract void pigeon_defaultConstructor(long identifier);

    /**
     * Start and stop each take the manager object whose orientation listening they switch on or
     * off.
     */
    public abstract void startListeningForDeviceOrientationChange(Object manager);

    public abstract void stopListeningForDeviceOrientationChange(Object manager);

    public abstract long getDefaultDisplayRotation(Object manager);

    public abstract String getUiOrientation(Object manager);

    /**
     * The four fallback-strategy methods share one shape: an identifier and the quality being
     * compared against.
     */
    public abstract void higherQualityOrLowerThan(long identifier, Object quality);

    public abstract void higherQualityThan(long identifier, Object quality);

    public abstract void lowerQualityOrHigherThan(long identifier, Object quality);

    public abstract void lowerQualityThan(long identifier, Object quality);
}
