// Stand-in for Play services' GoogleApiManager client state: its client, manager, key, account and scopes.
package connection;

import java.util.Set;

public final class ConnectionState {
    public final Object client;
    public final Object manager;
    public final Object apiKey;
    public boolean ready;
    public Object accountAccessor;
    public Set scopes;

    public ConnectionState(Object client, Object manager, Object apiKey) {
        this.client = client;
        this.manager = manager;
        this.apiKey = apiKey;
    }
}
