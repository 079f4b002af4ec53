// Stand-in for anet's session manager listeners.
package connectivity;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ConnectionListeners {
    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();

    private ConnectionListeners() {}
}
