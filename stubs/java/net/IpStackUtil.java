// Stand-in for anet's Inet64Util: the IP stack (1 IPv4, 2 IPv6, 3 both) of this machine's interfaces, cached per network.
package net;

import common.DetectResult;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class IpStackUtil {
    public static final Map stackCache = new ConcurrentHashMap();
    public static final Map resultCache = new ConcurrentHashMap();

    private IpStackUtil() {}

    public static String networkKey(Object state) {
        return String.valueOf(state);
    }

    public static int detectIpStack() {
        int stack = 0;
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) continue;
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address) stack |= 1;
                    if (address instanceof Inet6Address && !address.isLinkLocalAddress()) stack |= 2;
                }
            }
        } catch (Exception e) {
            NetLog.error("awcn.Inet64Util", "detect ip stack failed", null, e);
        }
        return stack;
    }

    public static DetectResult detectResult() {
        return new DetectResult(detectIpStack(), System.currentTimeMillis());
    }
}
