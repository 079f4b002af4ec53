// Stand-in for CameraX's MutableOptionsBundle: option values that can be read and set.
package config;

import java.util.LinkedHashMap;
import java.util.Map;

public class MutableOptions {
    protected final Map<ConfigOption, Object> values = new LinkedHashMap<>();

    public Object retrieve(ConfigOption option, Object valueIfMissing) {
        return values.containsKey(option) ? values.get(option) : valueIfMissing;
    }

    public void insert(ConfigOption option, Object value) {
        values.put(option, value);
    }
}
