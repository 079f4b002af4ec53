// Stand-in for CameraX's OptionsBundle: a fixed copy of a bundle's options.
package config;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OptionsSnapshot {
    private final Map<ConfigOption, Object> values;

    private OptionsSnapshot(Map<ConfigOption, Object> values) {
        this.values = Collections.unmodifiableMap(values);
    }

    public static OptionsSnapshot from(MutableOptions options) {
        return new OptionsSnapshot(new LinkedHashMap(options.options));
    }

    public Object retrieve(ConfigOption option, Object valueIfMissing) {
        return values.containsKey(option) ? values.get(option) : valueIfMissing;
    }
}
