// Stand-in for anet's HttpUrl: a parsed http(s) URL whose scheme and authority the request rewrites.
package app.http;

public final class HttpUrl {
    public String url;
    public String host;
    public String scheme;
    public int port;
    /** The scheme is locked: setHttps leaves it alone. */
    public boolean https;
    /** The URL without its query. */
    public String shortUrl;

    private HttpUrl() {}

    public HttpUrl(HttpUrl other) {
        this.url = other.url;
        this.host = other.host;
        this.scheme = other.scheme;
        this.port = other.port;
        this.https = other.https;
        this.shortUrl = other.shortUrl;
    }

    /** Returns null when the text is not an http or https URL with a host. */
    public static HttpUrl parse(String text) {
        if (text == null) return null;
        String url = text.trim();
        if (url.startsWith("//")) url = "http:" + url;
        int sep = url.indexOf("://");
        if (sep <= 0) return null;
        String scheme = url.substring(0, sep);
        if (!scheme.equalsIgnoreCase("http") && !scheme.equalsIgnoreCase("https")) return null;
        int start = sep + 3;
        int end = start;
        while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) end++;
        String authority = url.substring(start, end);
        String host = authority;
        int port = 0;
        int colon = authority.lastIndexOf(':');
        if (colon >= 0 && authority.indexOf(']', colon) < 0) {
            try {
                port = Integer.parseInt(authority.substring(colon + 1));
            } catch (NumberFormatException e) {
                return null;
            }
            host = authority.substring(0, colon);
        }
        if (host.isEmpty()) return null;
        HttpUrl parsed = new HttpUrl();
        parsed.url = url;
        parsed.scheme = scheme.toLowerCase();
        parsed.host = host;
        parsed.port = port;
        int query = url.indexOf('?', end);
        parsed.shortUrl = query < 0 ? url : url.substring(0, query);
        return parsed;
    }
}
