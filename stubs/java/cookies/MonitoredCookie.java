// Stand-in for anet's monitored cookie: the cookie to watch, its last value and the header it came in, saved on persist.
package cookies;

public final class MonitoredCookie {
    public final String name;
    public String value;
    public String domain;
    public String header;
    public String saved;

    public MonitoredCookie(String name) {
        this.name = name;
    }

    public void persist() {
        saved = value + "; domain=" + domain;
    }
}
