// Stand-in for CameraX's Quirks under its hand-given name: the R8 copy K.I0_2 holds and looks up the quirks.
package core;

import java.util.List;

public final class StateSnapshot extends K.I0_2 {
    public StateSnapshot(List<?> items) {
        super((List<Object>) items);
    }

    public Object get(Class type) {
        return b(type);
    }
}
