// Stand-in for anet's MTU detector: the largest MTU among this machine's interfaces that are up.
package mtu;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public final class MtuDetector {
    public int mtu;
    public int detections;

    public static void detect(MtuDetector detector) throws SocketException {
        int best = 0;
        for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (nif.isUp()) best = Math.max(best, nif.getMTU());
        }
        detector.mtu = best;
        detector.detections++;
    }
}
