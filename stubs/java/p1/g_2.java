// Stand-in for media3's DashMediaSource: the manifest state its loader callbacks read and write.
package p1;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import merged.StringPair;

public class g_2 {
    public final C1.EventDispatcher q = new C1.EventDispatcher();
    public final G1.LoadErrorPolicy m;
    public final Handler D = new Handler(Looper.getMainLooper());
    public final Object t = new Object();
    /** Reloads the manifest when posted. */
    public Runnable v;
    public q1.c_2 G;
    public Uri E;
    public IOException C;
    public long M = -9223372036854775807L;
    public int L;
    public boolean H = true;
    public long I;
    public long J;
    public int N;
    public long K = -9223372036854775807L;
    /** How many times the manifest was processed, the canceled loads, and the pending UTC timing load. */
    public int processed;
    public final List<G1.l_2> canceled = new ArrayList<>();
    public StringPair timingElement;
    public Object timingParser;

    public g_2(Uri manifestUri, G1.LoadErrorPolicy policy, Runnable reload) {
        this.E = manifestUri;
        this.m = policy;
        this.v = reload;
    }

    /** Processes the current manifest. */
    public void B(boolean scheduleRefresh) {
        processed++;
    }

    /** No NTP server is reached here: the device clock gives the time offset. */
    public void x() {
        K = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        B(true);
    }

    public void z(IOException error) {
        Log.e("DashMediaSource", "Failed to resolve time offset.", error);
        B(true);
    }

    /** Starts the load of an http UTC timing element with the given parser. */
    public void C(StringPair timing, Object parser) {
        timingElement = timing;
        timingParser = parser;
    }

    public void y(G1.l_2 load, long elapsedRealtimeMs, long loadDurationMs) {
        canceled.add(load);
    }
}
