// Stand-in for Glide's ActiveResources: drops the entries whose resources were collected.
package cleanup;

import java.lang.ref.ReferenceQueue;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tracking.TrackedReference;

public final class ReferenceCleaner {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    public final Map<Object, TrackedReference> active = new ConcurrentHashMap<>();

    public void cleanUp(TrackedReference reference) {
        active.remove(reference.key, reference);
    }
}
