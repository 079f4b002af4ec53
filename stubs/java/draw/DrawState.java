// Stand-in for a first-draw tracker's state: drawn yet, and who waits for it.
package draw;

import java.util.ArrayList;
import java.util.List;

public final class DrawState {
    public volatile boolean done;
    public final List<Runnable> listeners = new ArrayList<>();
}
