// Stand-in for anet's per-network record: the IP stack found on it.
package netinfo;

public final class NetworkStatus {
    public int ipStack;

    public NetworkStatus(int ipStack) {
        this.ipStack = ipStack;
    }
}
