// Stand-in for anet's request statistics: the host, ip, port and state of a request, and its named events.
package app.stat;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ConnectStat {
    public String host;
    public final String bizId;
    public int port;
    public int state;
    public final Map<String, String> events = new LinkedHashMap<>();

    public ConnectStat(String host, String bizId) {
        this.host = host;
        this.bizId = bizId;
    }

    public void addEvent(String value, String name) {
        events.put(name, value);
    }
}
