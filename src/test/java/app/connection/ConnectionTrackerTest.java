/*
 * Runs ConnectionTracker.bind and unbind under Robolectric against a fake installed package whose
 * bound service returns a plain Binder. Each test builds its intent with serviceIntent and then
 * checks the callback log in events. A package flagged as stopped is refused before any callback,
 * and connection callbacks arrive only after the main looper is idled.
 */
package app.connection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import android.content.ServiceConnection;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTrackerTest {
    private final List<String> events = new ArrayList<>();
    /**
     * Records each callback as a string so a test can compare the whole sequence. Each connected
     * entry carries the service class name.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) { events.add("connected " + name.getClassName()); }
        public void onServiceDisconnected(ComponentName name) { events.add("disconnected"); }
    };

    /**
     * Installs a package with the given application flags and registers a Binder for its
     * SyncService component. This lets the shadow complete a bind to the returned intent.
     */
    private static Intent serviceIntent(Application app, String pkg, int flags) {
        ComponentName name = new ComponentName(pkg, pkg + ".SyncService");
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app).setComponentNameAndServiceForBindService(name, new Binder());
        return new Intent().setComponent(name);
    }

    @Test
    public void bindsAndUnbindsThroughService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = serviceIntent(app, "com.example.sync", 0);
        ConnectionTracker tracker = new ConnectionTracker();
        assertTrue(tracker.bind(app, "sync", intent, connection, null));
        // The connected callback is queued on the main looper, so the looper must be drained
        // before events is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("connected com.example.sync.SyncService"), events);
        tracker.unbind(app, connection);
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(connection));
        // A second unbind of the same connection is expected to return without throwing.
        tracker.unbind(app, connection);
    }

    @Test
    public void bindsWithExecutor() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = serviceIntent(app, "com.example.exec", 0);
        // Runnable::run runs executor work on the calling thread, yet the connected callback still
        // shows up only after the looper idles.
        assertTrue(new ConnectionTracker().bind(app, "sync", intent, connection, Runnable::run));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("connected com.example.exec.SyncService"), events);
    }

    @Test
    public void stoppedPackageIsNotBound() {
        Application app = RuntimeEnvironment.getApplication();
        // With FLAG_STOPPED set, bind returns false and no callback is recorded.
        Intent intent = serviceIntent(app, "com.example.stopped", ApplicationInfo.FLAG_STOPPED);
        assertFalse(new ConnectionTracker().bind(app, "sync", intent, connection, null));
        assertTrue(events.isEmpty());
    }
}
