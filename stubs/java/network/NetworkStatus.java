// Stand-in for anet's NetworkStatusHelper: the network type in use.
package network;

public final class NetworkStatus {
    public static volatile NetworkType current = NetworkType.NONE;

    private NetworkStatus() {}

    public static void update(NetworkType type) {
        current = type;
    }
}
