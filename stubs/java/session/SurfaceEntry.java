// Stand-in for CameraX's SessionConfig.OutputConfig: an output surface and the class that owns it.
package session;

public final class SurfaceEntry {
    public final Config config;

    public SurfaceEntry(Class containerClass) {
        this.config = new Config(containerClass);
    }

    public static final class Config {
        public final Class containerClass;

        public Config(Class containerClass) {
            this.containerClass = containerClass;
        }
    }
}
