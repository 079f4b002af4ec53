// Stand-in for Play services' OnConnectionFailedListener.
package api;

import results.ConnectOutcome;

public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectOutcome result);
}
