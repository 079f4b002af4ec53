// Stand-in for a Play services connection-failed listener holder.
package api;

public final class ConnectionFailedListenerHolder {
    public final ConnectionFailedListener listener;

    public ConnectionFailedListenerHolder(ConnectionFailedListener listener) {
        this.listener = listener;
    }
}
