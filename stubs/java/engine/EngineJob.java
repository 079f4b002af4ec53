// Stand-in for Glide's EngineJob: its registered callbacks, the load failure and the count of pending callbacks.
package engine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Executor;

import request.SingleRequest;

public final class EngineJob {
    public final Callbacks callbacks = new Callbacks();
    public Exception failure;
    public int pending;

    public static final class Callbacks {
        public final Collection<ResourceCallbackAndExecutor> entries = new ArrayList<>();
    }

    public synchronized void add(SingleRequest callback, Executor executor) {
        callbacks.entries.add(new ResourceCallbackAndExecutor(callback, executor));
        // Counted always; Glide counts only once the load finishes.
        pending++;
    }

    public synchronized void decrementPending() {
        if (pending <= 0) throw new IllegalStateException("Not yet complete!");
        pending--;
    }
}
