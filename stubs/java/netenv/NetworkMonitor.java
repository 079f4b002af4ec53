// Stand-in for anet's network monitor: its observers.
package netenv;

import java.util.concurrent.CopyOnWriteArraySet;

public final class NetworkMonitor {
    public static final CopyOnWriteArraySet observers = new CopyOnWriteArraySet();

    private NetworkMonitor() {}
}
