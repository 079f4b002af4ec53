// Stand-in for media3's MediaSourceEventListener.EventDispatcher: keeps the load events it is given, in order.
package C1;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {
    /** Each event as {name, LoadEventInfo, data type, extra}. */
    public final List<Object[]> events = new ArrayList<>();

    public void h(v_2 info, int dataType, int trackType, Object trackFormat, int selectionReason, Object selectionData,
            long mediaStartTimeUs, long mediaEndTimeUs, int retryCount) {
        events.add(new Object[] {"started", info, dataType, retryCount});
    }

    public void d(v_2 info, int dataType) {
        events.add(new Object[] {"completed", info, dataType, null});
    }

    public void g(v_2 info, int dataType, IOException error, boolean wasCanceled) {
        events.add(new Object[] {"error", info, dataType, wasCanceled});
    }
}
