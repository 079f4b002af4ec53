// Stand-in for anet's NetworkStatus types.
package network;

public enum NetworkType {
    NONE,
    NO,
    G2,
    G3,
    G4,
    WIFI
}
