package app.plugin;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.LongConsumer;

/**
 * The pigeon instance manager: the instances both sides know, by identifier. An instance is held strongly until Dart
 * releases its strong reference, and weakly as long as the identifier lives.
 */
public class InstanceManager {
    /**
     * Uses identity, not equals, so two equal but distinct objects get separate identifiers.
     */
    public final Map<Object, Long> identifiers = new IdentityHashMap<>();
    public final Map<Long, WeakReference<Object>> weakInstances = new HashMap<>();
    /**
     * An entry here keeps its instance from being collected.
     */
    public final Map<Long, Object> strongInstances = new HashMap<>();
    /**
     * Maps each weak reference back to its identifier.
     */
    public final Map<WeakReference<Object>, Long> weakReferences = new HashMap<>();
    /** Told the identifier of each instance the garbage collector took; null once the manager was stopped. */
    public LongConsumer finalizationListener;

    public InstanceManager(LongConsumer finalizationListener) {
        this.finalizationListener = finalizationListener;
    }

    /** Fails once the finalization listener was stopped: Dart would not hear of collected instances any more. */
    public void checkFinalizationListener() {
        if (finalizationListener == null) {
            throw new IllegalStateException("The finalization listener of this InstanceManager was stopped.");
        }
    }

    /** The instance with this identifier, or null if there is none or it was collected. */
    public Object getInstance(long identifier) {
        WeakReference<Object> reference = weakInstances.get(identifier);
        // get() returns null once the instance was collected, even while its entry remains.
        return reference == null ? null : reference.get();
    }
}
