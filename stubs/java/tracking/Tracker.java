// Stand-in for an app-start tracer: whether the first frame was drawn.
package tracking;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Tracker {
    private static final Tracker INSTANCE = new Tracker();
    public final AtomicBoolean drawn = new AtomicBoolean();

    public static Tracker getInstance() {
        return INSTANCE;
    }
}
