// Stand-in for CameraX's Quirks: the quirks that hold, looked up by class.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class Quirks {
    public final List<Object> quirks;

    public Quirks(List<?> quirks) {
        this.quirks = new ArrayList<>(quirks);
    }

    public Object get(Class<?> type) {
        for (Object quirk : quirks) {
            if (quirk.getClass() == type) return quirk;
        }
        return null;
    }
}
