// Stand-in for awcn's Session: its sequence id, the listeners with their event masks, its connection key, whether it reconnects, and whether it was closed.
package app.session;

import java.util.LinkedHashMap;

public final class SessionHandle {
    public final String seq;
    public final LinkedHashMap listeners = new LinkedHashMap();
    public final Info info;
    public volatile boolean reconnect = true;
    public volatile boolean closed;

    public SessionHandle(String seq, String key) {
        this.seq = seq;
        this.info = new Info(key);
    }

    public static final class Info {
        public final String key;

        public Info(String key) {
            this.key = key;
        }
    }

    public void close() {
        closed = true;
    }
}
