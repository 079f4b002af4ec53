// Stand-in for Play services' client connection: connects its API client.
package api;

import client.ApiClient;

public final class ClientConnection {
    public final ApiClient client;

    public ClientConnection(ApiClient client) {
        this.client = client;
    }

    public void connect() {
        client.connectService(null, client.defaultScopes());
    }
}
