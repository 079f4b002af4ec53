// Stand-in for anet's current network state.
package netenv;

public final class NetworkState {
    public static volatile Object current = "WIFI";

    private NetworkState() {}
}
