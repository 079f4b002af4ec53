// Stand-in for media3's LoadEventInfo (R8 copy): what is known of one load when it is reported.
package C1;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class v_2 {
    public final k1.DataSpec a;
    public final Uri b;
    public final Map<String, List<String>> c;
    public final long d;
    public final long e;
    public final long f;

    public v_2(k1.DataSpec dataSpec, long elapsedRealtimeMs) {
        this(dataSpec, dataSpec.a, Collections.emptyMap(), elapsedRealtimeMs, 0, 0);
    }

    public v_2(k1.DataSpec dataSpec, Uri uri, Map<String, List<String>> responseHeaders, long elapsedRealtimeMs,
            long loadDurationMs, long bytesLoaded) {
        this.a = dataSpec;
        this.b = uri;
        this.c = responseHeaders;
        this.d = elapsedRealtimeMs;
        this.e = loadDurationMs;
        this.f = bytesLoaded;
    }
}
