// Stand-in for anet's NetworkStatusHelper.NetworkStatus: the network types.
package network;

public enum NetworkType {
    NONE,
    NO,
    G2,
    G3,
    G4,
    WIFI
}
