// Stand-in for media3's DashManifest: periods, dynamic flag, publish time, location and UTC timing.
package androidx.media3.exoplayer.dash.manifest;

import android.net.Uri;

import java.util.List;
import merged.StringPair;

public class DashManifest {
    public final List<Period> periods;
    public final boolean dynamic;
    public final long publishTimeMs;
    public final Uri location;
    public final StringPair utcTiming;

    public DashManifest(List<Period> periods, boolean dynamic, long publishTimeMs, Uri location, StringPair utcTiming) {
        this.periods = periods;
        this.dynamic = dynamic;
        this.publishTimeMs = publishTimeMs;
        this.location = location;
        this.utcTiming = utcTiming;
    }

    public Period getPeriod(int index) {
        return periods.get(index);
    }
}
