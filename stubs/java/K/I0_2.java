// Stand-in for CameraX's Quirks (R8 copy): the quirks that hold, looked up by class.
package K;

import java.util.ArrayList;
import java.util.List;

public class I0_2 {
    public final List<Object> a;

    public I0_2(List<Object> quirks) {
        this.a = new ArrayList<>(quirks);
    }

    public Object b(Class<?> type) {
        for (Object quirk : a) {
            if (quirk.getClass() == type) return quirk;
        }
        return null;
    }
}
