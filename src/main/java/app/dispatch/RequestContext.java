package app.dispatch;

/**
 * A request being answered: whether its data goes out as one stream, that stream once made, and
 * the connection it came on.
 */
public final class RequestContext {
    public final boolean streaming;
    /**
     * Not final, because it is set once the stream is made; it is null until then.
     */
    public Object stream;
    public final Object connectionInfo;

    public RequestContext(boolean streaming, ConnectionInfo connectionInfo) {
        this.streaming = streaming;
        this.connectionInfo = connectionInfo;
    }
}
