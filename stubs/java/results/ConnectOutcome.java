// Stand-in for Play services' ConnectionResult: a status code, 0 for success.
package results;

public final class ConnectOutcome {
    public final int statusCode;

    public ConnectOutcome(int statusCode) {
        this.statusCode = statusCode;
    }
}
