// Stand-in for anet's network-change notice: counts the changes announced.
package connectivity;

import java.util.concurrent.atomic.AtomicInteger;

public final class NetworkChange {
    public static final AtomicInteger changes = new AtomicInteger();

    private NetworkChange() {}

    public static void notifyChanged() {
        changes.incrementAndGet();
    }
}
