package app.util;

/**
 * Tells an IPv6 literal (it holds a colon) from an IPv4 address or a host name.
 */
public final class IpUtils {
    private IpUtils() {}

    public static boolean isIpv6(String ip) {
        // Null gives false; any colon gives true, e.g. "::1".
        return ip != null && ip.indexOf(':') >= 0;
    }
}
