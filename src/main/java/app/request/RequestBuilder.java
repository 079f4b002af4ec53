package app.request;

import app.http.HttpUrl;
import app.http.RequestPolicy;
import app.stat.ConnectStat;

import java.util.HashMap;

/**
 * The builder of a {@link Request}: its fields are read by the Request constructor and written
 * back by {@link Request#toBuilder()}.
 */
public final class RequestBuilder {
    public String method = "GET";
    public HashMap headers = new HashMap();
    /**
     * Starts null, unlike headers, which starts empty.
     */
    public HashMap params;
    public RequestBody body;
    public String charset;
    public boolean followRedirects = true;
    public int connectTimeout = 10000;
    public RequestPolicy policy;
    public String bizId;
    public String tag;
    public int retryCount;
    public int readTimeout = 10000;
    public HttpUrl host;
    public HttpUrl baseUrl;
    public ConnectStat connectStat;
}
