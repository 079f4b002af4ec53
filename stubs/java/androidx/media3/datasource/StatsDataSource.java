// Stand-in for media3's StatsDataSource: bytes loaded, last opened URI and response headers of a load.
package androidx.media3.datasource;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public class StatsDataSource {
    public long bytesRead;
    public Uri lastOpenedUri;
    public Map<String, List<String>> lastResponseHeaders;

    public StatsDataSource(long bytesLoaded, Uri lastOpenedUri, Map<String, List<String>> responseHeaders) {
        this.bytesRead = bytesLoaded;
        this.lastOpenedUri = lastOpenedUri;
        this.lastResponseHeaders = responseHeaders;
    }
}
