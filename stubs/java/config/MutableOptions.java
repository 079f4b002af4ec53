// Stand-in for CameraX's MutableOptionsBundle under its hand-given name: options by key, read with a default and written.
package config;

import java.util.LinkedHashMap;
import java.util.Map;

public class MutableOptions {
    public final Map<ConfigOption, Object> options = new LinkedHashMap<>();

    public static MutableOptions create() {
        return new MutableOptions();
    }

    public Object retrieve(ConfigOption option, Object valueIfMissing) {
        return options.containsKey(option) ? options.get(option) : valueIfMissing;
    }

    public void insert(ConfigOption option, Object value) {
        options.put(option, value);
    }
}
