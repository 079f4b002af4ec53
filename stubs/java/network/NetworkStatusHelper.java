// Stand-in for anet's NetworkStatusHelper: the network type in use.
package network;

public final class NetworkStatusHelper {
    public static volatile NetworkType current = NetworkType.NONE;

    private NetworkStatusHelper() {}

    public static void update(NetworkType type) {
        current = type;
    }
}
