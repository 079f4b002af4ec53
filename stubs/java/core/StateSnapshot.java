// Stand-in for CameraX's Quirks: the device quirks in force, looked up by class.
package core;

import java.util.ArrayList;
import java.util.List;

public final class StateSnapshot {
    private final List<Object> items;

    public StateSnapshot(List<?> items) {
        this.items = new ArrayList<>(items);
    }

    public Object get(Class type) {
        for (Object item : items) {
            if (type.isInstance(item)) return item;
        }
        return null;
    }
}
