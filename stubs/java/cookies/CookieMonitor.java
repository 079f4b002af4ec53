// Stand-in for anet's cookie manager: the cookie it monitors.
package cookies;

public final class CookieMonitor {
    public static volatile MonitoredCookie target;

    private CookieMonitor() {}
}
