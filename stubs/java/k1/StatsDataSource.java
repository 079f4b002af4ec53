// Stand-in for media3's StatsDataSource: bytes loaded, last opened URI and response headers of a load.
package k1;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public class StatsDataSource {
    public long b;
    public Uri c;
    public Map<String, List<String>> d;

    public StatsDataSource(long bytesLoaded, Uri lastOpenedUri, Map<String, List<String>> responseHeaders) {
        this.b = bytesLoaded;
        this.c = lastOpenedUri;
        this.d = responseHeaders;
    }
}
