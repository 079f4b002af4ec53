/*
 * Snapshots a RequestBuilder into a network request and derives its address. When no baseUrl is
 * supplied, the constructor encodes params either into a form body, for a method with a body and
 * no body set, or into the query of host's URL; baseUrl then stays fixed. setHost and setHttps
 * rewrite a separate httpUrl that starts from baseUrl. getUrl caches a java.net.URL built from
 * httpUrl when present, otherwise from baseUrl, and both setters clear that cache so the next
 * getUrl rebuilds it.
 */
package app.request;

import android.text.TextUtils;

import app.http.HttpUrl;
import net.NetLog;
import app.http.RequestPolicy;
import app.bridge.StringUtils;
import app.stat.ConnectStat;
import app.util.IpUtils;
import app.util.MethodUtils;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 网络请求，由 {@link RequestBuilder} 构建。
 */
public final class Request {

    public final String charset;

    /**
     * HTTP 请求方式
     */
    public final String method;

    /**
     * 请求头
     */
    public final HashMap headers;

    /**
     * 请求参数
     */
    public final HashMap params;

    /**
     * 是否允许跳转
     */
    public final boolean followRedirects;

    /**
     * host
     */
    public final HttpUrl host;

    public final String bizId;
    public final int readTimeout;

    public RequestBody body;

    public final RequestPolicy policy;

    public HttpUrl baseUrl;
    public HttpUrl httpUrl;
    public URL url;
    public final ConnectStat connectStat;
    public final int connectTimeout;
    public final String tag;
    public final int retryCount;

    /**
     * 创建一个新的实例
     **/
    public Request(RequestBuilder builder) {
        this.method = builder.method;
        this.headers = builder.headers;
        this.params = builder.params;
        this.body = builder.body;
        this.charset = builder.charset;
        this.followRedirects = builder.followRedirects;
        this.connectTimeout = builder.connectTimeout;
        this.policy = builder.policy;
        this.bizId = builder.bizId;
        this.tag = builder.tag;
        this.retryCount = builder.retryCount;
        this.readTimeout = builder.readTimeout;
        this.host = builder.host;
        this.baseUrl = builder.baseUrl;
        // Skipped when the builder already has a baseUrl, as one from toBuilder does, so params
        // are encoded only once.
        if (this.baseUrl == null) {
            String baseUrlStr;
            StringBuilder buffer;
            String charset = this.charset == null ? "UTF-8" : this.charset;
            if (this.params == null || this.params.isEmpty()) {
                baseUrlStr = "";
            } else {
                buffer = new StringBuilder(64);
                try {
                    Iterator<Map.Entry<String, String>> it = this.params.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<String, String> entry = it.next();
                        String key = entry.getKey();
                        // Entries with a null key are dropped entirely.
                        if (key != null) {
                            buffer.append(URLEncoder.encode(key, charset));
                            buffer.append("=");
                            baseUrlStr = entry.getValue();
                            if (baseUrlStr == null) {
                                baseUrlStr = "";
                            }
                            // URLEncoder turns spaces into '+', and the replace gives %20; a
                            // literal '+' was already encoded as %2B and is untouched. Keys keep
                            // '+'. Example: {a: "x y", b: null} gives "a=x%20y&b=", in HashMap
                            // iteration order.
                            buffer.append(URLEncoder.encode(baseUrlStr, charset).replace("+", "%20"));
                            buffer.append("&");
                        }
                    }
                    // Removes the '&' left after the last pair, so {k=v} gives "k=v"; with only
                    // null keys nothing was written.
                    if (buffer.length() > 0) {
                        buffer.deleteCharAt(buffer.length() - 1);
                    }
                } catch (UnsupportedEncodingException e) {
                    // The buffer keeps what was written before the failure and is used as is.
                    NetLog.error("Request", "format params failed", null, e);
                }
                baseUrlStr = buffer.toString();
            }
            if (!TextUtils.isEmpty(baseUrlStr)) {
                // Params become the body only when MethodUtils.hasBody accepts the method and no
                // body was supplied; otherwise they go into the URL.
                if (MethodUtils.hasBody(this.method) && this.body == null) {
                    try {
                        byte[] data = baseUrlStr.getBytes(this.charset == null ? "UTF-8" : this.charset);
                        int length = data.length;
                        RequestBody body = new RequestBody();
                        // The content type is carried in the Content-Type header rather than on
                        // the body.
                        body.contentType = null;
                        body.data = data;
                        body.offset = 0;
                        body.length = length;
                        this.body = body;
                        StringBuilder append = new StringBuilder().append("application/x-www-form-urlencoded; charset=");
                        if (this.charset == null) {
                            charset = "UTF-8";
                        } else {
                            charset = this.charset;
                        }
                        // headers is the builder's own map, so this header is also added to the
                        // builder.
                        headers.put("Content-Type", append.append(charset).toString());
                    } catch (UnsupportedEncodingException e2) {
                    }
                } else {
                    buffer = new StringBuilder(host.url);
                    if (buffer.indexOf("?") == -1) {
                        buffer.append('?');
                    } else if (host.url.charAt(host.url.length() - 1) != '&') {
                        buffer.append('&');
                    }
                    HttpUrl httpUrl = HttpUrl.parse(buffer.append(baseUrlStr).toString());
                    // If the joined string does not parse, baseUrl falls back to host below.
                    if (httpUrl != null) {
                        this.baseUrl = httpUrl;
                    }
                }
            }
            // Reached with baseUrl still null after empty params, params turned into a body, or a
            // failed parse; the request then uses host unchanged.
            if (this.baseUrl == null) {
                this.baseUrl = host;
            }
        }
        // Without a supplied stat, a fresh ConnectStat is keyed by the final host and bizId.
        ConnectStat stat = builder.connectStat;
        if (stat == null) {
            stat = new ConnectStat(this.baseUrl.host, this.bizId);
        }
        this.connectStat = stat;
    }

    public final String getHost() {
        return this.baseUrl.host;
    }

    public final String getMethod() {
        return this.method;
    }

    public final int getConnectTimeout() {
        return this.connectTimeout;
    }

    public final String getTag() {
        return this.tag;
    }

    public final URL getUrl() {
        // A URL that fails to parse leaves url null, so each later call tries again.
        if (this.url == null) {
            URL url = null;
            // httpUrl holds the address rewritten by setHost or setHttps and takes priority over
            // baseUrl.
            if (this.httpUrl != null) {
                try {
                    url = new URL(this.httpUrl.url);
                } catch (MalformedURLException e) {
                }
                this.url = url;
            } else {
                try {
                    url = new URL(this.baseUrl.url);
                } catch (MalformedURLException e2) {
                }
                this.url = url;
            }
        }
        return this.url;
    }

    /**
     * The headers are copied, so edits to the builder do not affect this request. The params, body
     * and connect stat are shared.
     */
    public final RequestBuilder toBuilder() {
        // httpUrl and the cached url are not carried over, so a request built from this starts
        // from baseUrl again, and because baseUrl is set its constructor skips param encoding.
        RequestBuilder builder = new RequestBuilder();
        builder.method = this.method;
        builder.headers = new HashMap(this.headers);
        builder.params = this.params;
        builder.body = this.body;
        builder.charset = this.charset;
        builder.followRedirects = this.followRedirects;
        builder.connectTimeout = this.connectTimeout;
        builder.policy = this.policy;
        builder.host = this.host;
        builder.baseUrl = this.baseUrl;
        builder.bizId = this.bizId;
        builder.tag = this.tag;
        builder.retryCount = this.retryCount;
        builder.readTimeout = this.readTimeout;
        builder.connectStat = this.connectStat;
        return builder;
    }

    public final void setHost(int port, String ip) {
        if (ip != null) {
            int n;
            if (this.httpUrl == null) {
                this.httpUrl = new HttpUrl(this.baseUrl);
            }
            // n stops at the first '/' after the scheme's "//", the start of the path; with no
            // path it reaches the end and nothing follows the port.
            n = this.httpUrl.url.indexOf("//") + 2;
            while (n < this.httpUrl.url.length() && this.httpUrl.url.charAt(n) != '/') {
                n++;
            }
            boolean isv6 = IpUtils.isIpv6(ip);
            StringBuilder buffer = new StringBuilder(this.httpUrl.url.length() + ip.length());
            buffer.append(this.httpUrl.scheme).append("://");
            if (isv6) {
                buffer.append('[');
            }
            buffer.append(ip);
            if (isv6) {
                buffer.append(']');
            }
            if (port != 0) {
                buffer.append(':').append(port);
            } else if (this.httpUrl.port != 0) {
                buffer.append(':').append(this.httpUrl.port);
            }
            this.httpUrl.url = buffer.append(this.httpUrl.url.substring(n)).toString();
        } else {
            this.httpUrl = null;
        }
        // Cleared in both branches so getUrl rebuilds from the new address.
        this.url = null;
        ConnectStat stat = this.connectStat;
        stat.host = ip;
        stat.port = port;
        // The ip is recorded as firstIp only while stat.state is 0; connectStat is shared with any
        // request made via toBuilder.
        if (stat.state == 0 && ip != null) {
            stat.addEvent(ip, "firstIp");
        }
    }

    public final void setHttps(boolean https) {
        if (this.httpUrl == null) {
            this.httpUrl = new HttpUrl(this.baseUrl);
        }
        String scheme = https ? "https" : "http";
        if (this.httpUrl.https || scheme.equalsIgnoreCase(this.httpUrl.scheme)) {
            this.url = null;
            return;
        }
        this.httpUrl.scheme = scheme;
        HttpUrl httpUrl = this.httpUrl;
        httpUrl.url = StringUtils.concat(scheme, ":", httpUrl.url.substring(this.httpUrl.url.indexOf("//")));
        httpUrl = this.httpUrl;
        httpUrl.shortUrl = StringUtils.concat(scheme, ":", httpUrl.shortUrl.substring(httpUrl.shortUrl.indexOf("//")));
        this.url = null;
    }
}
