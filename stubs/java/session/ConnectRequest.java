// Stand-in for anet's SessionRequest: the connection being made, its statistics and its timeout.
package session;

import java.util.concurrent.Future;

import stats.ConnectStats;

public final class ConnectRequest {
    public volatile boolean connecting;
    public final ConnectStats stats = new ConnectStats();
    public volatile app.session.SessionHandle connection;
    public volatile Future timeoutFuture;
}
