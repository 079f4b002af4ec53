// Stand-in for Play services' per-API connection: keeps the failure it was told of.
package api;

import results.ConnectOutcome;

public final class ApiConnection {
    public ConnectOutcome failure;

    public void onFailed(ConnectOutcome result, Object cause) {
        failure = result;
    }
}
