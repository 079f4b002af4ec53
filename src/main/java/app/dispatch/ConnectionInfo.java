package app.dispatch;

/**
 * The connection a request came on, with the request's configuration.
 */
public final class ConnectionInfo {
    /**
     * Stored as passed; the constructor accepts null.
     */
    public final Object config;

    public ConnectionInfo(Object config) {
        this.config = config;
    }
}
