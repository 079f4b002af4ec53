// Stand-in for CameraX's MutableOptionsBundle (R8 copy): options by key, read with a default and written.
package K;

import java.util.LinkedHashMap;
import java.util.Map;

public class y0_2 {
    public final Map<Object, Object> options = new LinkedHashMap<>();

    public static y0_2 w() {
        return new y0_2();
    }

    public Object a(Object option, Object defaultValue) {
        return options.containsKey(option) ? options.get(option) : defaultValue;
    }

    public void z(Object option, Object value) {
        options.put(option, value);
    }
}
