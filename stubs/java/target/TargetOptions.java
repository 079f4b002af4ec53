// Stand-in for CameraX's TargetConfig under its hand-given name: the target class and target name option keys.
package target;

import config.ConfigOption;

public final class TargetOptions {
    public static final ConfigOption TARGET_CLASS = new ConfigOption("camerax.core.target.class");
    public static final ConfigOption TARGET_NAME = new ConfigOption("camerax.core.target.name");

    private TargetOptions() {
    }
}
