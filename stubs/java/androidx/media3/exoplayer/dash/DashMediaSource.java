// Stand-in for media3's DashMediaSource: the manifest state its loader callbacks read and write.
package androidx.media3.exoplayer.dash;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import merged.StringPair;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.Loader;

public class DashMediaSource {
    public final MediaSourceEventListener.EventDispatcher manifestEventDispatcher = new MediaSourceEventListener.EventDispatcher();
    public final DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Object manifestUriLock = new Object();
    /** Reloads the manifest when posted. */
    public Runnable refreshManifestRunnable;
    public DashManifest manifest;
    public Uri manifestUri;
    public IOException manifestFatalError;
    public long expiredManifestPublishTimeUs = -9223372036854775807L;
    public int staleManifestReloadAttempt;
    public boolean manifestLoadPending = true;
    public long manifestLoadStartTimestampMs;
    public long manifestLoadEndTimestampMs;
    public int firstPeriodId;
    public long elapsedRealtimeOffsetMs = -9223372036854775807L;
    /** How many times the manifest was processed, the canceled loads, and the pending UTC timing load. */
    public int processed;
    public final List<Loader.Loadable> canceled = new ArrayList<>();
    public StringPair timingElement;
    public Object timingParser;

    public DashMediaSource(Uri manifestUri, DefaultLoadErrorHandlingPolicy policy, Runnable reload) {
        this.manifestUri = manifestUri;
        this.loadErrorHandlingPolicy = policy;
        this.refreshManifestRunnable = reload;
    }

    /** Processes the current manifest. */
    public void processManifest(boolean scheduleRefresh) {
        // Only counts calls here; DashMediaSource rebuilds its timeline from the manifest.
        processed++;
    }

    /** No NTP server is reached here: the device clock gives the time offset. */
    public void loadNtpTimeOffset() {
        elapsedRealtimeOffsetMs = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        processManifest(true);
    }

    public void onUtcTimestampResolutionError(IOException error) {
        Log.e("DashMediaSource", "Failed to resolve time offset.", error);
        processManifest(true);
    }

    /** Starts the load of an http UTC timing element with the given parser. */
    public void resolveUtcTimingElementHttp(StringPair timing, Object parser) {
        // Only records the element and parser here; the library starts a load for it.
        timingElement = timing;
        timingParser = parser;
    }

    public void onLoadCanceled(Loader.Loadable load, long elapsedRealtimeMs, long loadDurationMs) {
        canceled.add(load);
    }

    /** The parser of an http-iso UTC timing response. */
    public static class Iso8601Parser {
    }
}
