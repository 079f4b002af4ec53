// Stand-in for a Play services API client: connects with an account and scopes, or is refused by the broker.
package client;

import java.util.Collections;
import java.util.Set;

public class ApiClient {
    public final boolean requiresAccount;
    public final boolean brokerRefuses;
    public boolean connected;
    public Object account;
    public Set scopes;
    public String disconnectReason;

    public ApiClient(boolean requiresAccount, boolean brokerRefuses) {
        this.requiresAccount = requiresAccount;
        this.brokerRefuses = brokerRefuses;
    }

    public boolean needsAccount() {
        return requiresAccount;
    }

    public Set defaultScopes() {
        return Collections.emptySet();
    }

    public void connectService(Object accountAccessor, Set scopes) {
        if (brokerRefuses) throw new SecurityException("not allowed to bind to the service broker");
        this.account = accountAccessor;
        this.scopes = scopes;
        this.connected = true;
    }

    public void disconnect(String reason) {
        connected = false;
        disconnectReason = reason;
    }
}
