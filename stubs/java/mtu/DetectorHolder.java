// Stand-in for anet's holder of the MTU detector.
package mtu;

public final class DetectorHolder {
    public final Object detector = new MtuDetector();
}
