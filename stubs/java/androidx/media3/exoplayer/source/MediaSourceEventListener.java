// Stand-in for media3's MediaSourceEventListener: its EventDispatcher keeps the load events it is given, in order.
package androidx.media3.exoplayer.source;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public interface MediaSourceEventListener {
    class EventDispatcher {
        /** Each event as {name, LoadEventInfo, data type, extra}. */
        public final List<Object[]> events = new ArrayList<>();

        public void loadStarted(LoadEventInfo info, int dataType, int trackType, Object trackFormat, int selectionReason,
                Object selectionData, long mediaStartTimeUs, long mediaEndTimeUs, int retryCount) {
            events.add(new Object[] {"started", info, dataType, retryCount});
        }

        public void loadCompleted(LoadEventInfo info, int dataType) {
            events.add(new Object[] {"completed", info, dataType, null});
        }

        public void loadError(LoadEventInfo info, int dataType, IOException error, boolean wasCanceled) {
            events.add(new Object[] {"error", info, dataType, wasCanceled});
        }
    }
}
