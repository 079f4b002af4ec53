package app.wrapper;

import java.util.Map;

/**
 * A response code with its header map, as handed to a remote network listener.
 */
public final class ResponseHeader {
    /**
     * A raw Map, so keys and values carry no types here.
     */
    public Map headers;
    public int code;
}
