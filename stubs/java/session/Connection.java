// Stand-in for anet's Session: its connection key, whether it reconnects, and whether it was closed.
package session;

public final class Connection {
    public final Info info;
    public volatile boolean reconnect = true;
    public volatile boolean closed;

    public Connection(String key) {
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
