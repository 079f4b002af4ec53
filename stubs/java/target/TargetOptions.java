// Stand-in for CameraX's TargetConfig under its hand-given name: the keys named by the R8 copy P.m_2, as options.
package target;

import config.ConfigOption;

public final class TargetOptions {
    public static final ConfigOption TARGET_CLASS = new ConfigOption(P.m_2.J);
    public static final ConfigOption TARGET_NAME = new ConfigOption(P.m_2.I);

    private TargetOptions() {
    }
}
