/*
 * Tests the handlers that remove single instances from an InstanceManager or clear it, using
 * messages in Pigeon list form. Each test fills the manager's four maps directly and checks them
 * after the call. Failures are expected to come back as a code, message and details list, and to
 * leave the manager unchanged.
 */
package webview.pigeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.plugin.InstanceManager;
import app.plugin.PluginCallHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class InstanceManagerHandlerTest {
    /**
     * Keeps all four maps in step by hand: instance to id, id to weak reference, that same
     * reference back to id, and id to strong instance. The handlers are checked against every one
     * of these maps.
     */
    private static void add(InstanceManager manager, Object instance, long id) {
        WeakReference<Object> reference = new WeakReference<>(instance);
        manager.identifiers.put(instance, id);
        manager.weakInstances.put(id, reference);
        manager.weakReferences.put(reference, id);
        manager.strongInstances.put(id, instance);
    }

    /**
     * Fails unless the handler replies exactly once, and returns that reply as a list.
     */
    private static List<?> call(io.flutter.plugin.common.BasicMessageChannel.MessageHandler handler, Object message) {
        List<Object> replies = new ArrayList<>();
        handler.handleInstanceCall(message, replies::add);
        assertEquals(1, replies.size());
        return (List<?>) replies.get(0);
    }

    @Test
    public void removeDestroysTheWebViewAndDropsOnlyTheStrongReference() {
        InstanceManager manager = new InstanceManager(id -> { });
        PlatformWebView webView = new PlatformWebView(RuntimeEnvironment.getApplication());
        add(manager, webView, 1L);
        add(manager, "other", 2L);

        // Kind 0 with [id] calls destroy on a WebView and drops only the strong entry.
        assertEquals(Collections.singletonList(null), call(new InstanceManagerHandler(manager, 0), List.of(1L)));
        assertTrue(Shadows.shadowOf(webView).wasDestroyCalled());
        assertFalse(manager.strongInstances.containsKey(1L));
        // The weak entry is still there, and the local variable keeps the view reachable, so
        // getInstance still finds it.
        assertSame(webView, manager.getInstance(1L));
        // Removing an instance that is not a WebView also leaves the strong map empty.
        assertEquals(Collections.singletonList(null), call(new InstanceManagerHandler(manager, 0), List.of(2L)));
        assertEquals(Collections.emptyMap(), manager.strongInstances);
    }

    @Test
    public void failedChecksAreRepliedAsCodeMessageDetails() {
        // A null finalization listener makes the check fail with the stopped message.
        InstanceManager stopped = new InstanceManager(null);
        add(stopped, "kept", 3L);
        List<?> error = call(new InstanceManagerHandler(stopped, 0), List.of(3L));
        assertEquals("IllegalStateException", error.get(0));
        assertEquals("java.lang.IllegalStateException: The finalization listener of this InstanceManager was stopped.",
                error.get(1));
        assertTrue(((String) error.get(2)).startsWith("Cause: null, Stacktrace: java.lang.IllegalStateException"));
        // The failed check runs before removal, so the strong entry stays.
        assertTrue(stopped.strongInstances.containsKey(3L));

        // A PigeonError thrown by the check is replied with its own code, message and details, by
        // both handler classes.
        InstanceManager refusing = new InstanceManager(id -> { }) {
            @Override
            public void checkFinalizationListener() {
                throw new PigeonError("gone", "manager closed", "details");
            }
        };
        assertEquals(Arrays.asList("gone", "manager closed", "details"),
                call(new InstanceManagerHandler(refusing, 0), List.of(3L)));
        assertEquals(Arrays.asList("gone", "manager closed", "details"),
                call(new PluginCallHandler(refusing, 0), List.of(3L)));
    }

    @Test
    public void clearEmptiesAllFourCollections() {
        InstanceManager manager = new InstanceManager(id -> { });
        add(manager, "a", 1L);
        // Kind 1 ignores the message, so null is enough here.
        assertEquals(Collections.singletonList(null), call(new InstanceManagerHandler(manager, 1), null));
        assertTrue(manager.identifiers.isEmpty() && manager.weakInstances.isEmpty()
                && manager.strongInstances.isEmpty() && manager.weakReferences.isEmpty());
        // The weak entry was cleared too, so the instance can no longer be found.
        assertNull(manager.getInstance(1L));
    }

    @Test
    public void pluginHandlerRemovesThenClears() {
        InstanceManager manager = new InstanceManager(id -> { });
        add(manager, "a", 1L);
        add(manager, "b", 2L);
        // Only the strong entry for id 1 goes; id 2 keeps its entry until the clear below.
        assertEquals(Collections.singletonList(null), call(new PluginCallHandler(manager, 0), List.of(1L)));
        assertEquals(Collections.singleton(2L), manager.strongInstances.keySet());
        assertEquals(Collections.singletonList(null), call(new PluginCallHandler(manager, 1), null));
        assertTrue(manager.identifiers.isEmpty() && manager.weakInstances.isEmpty()
                && manager.strongInstances.isEmpty() && manager.weakReferences.isEmpty());
    }
}
