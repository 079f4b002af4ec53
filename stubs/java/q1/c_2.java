// Stand-in for media3's DashManifest: periods, dynamic flag, publish time, location and UTC timing.
package q1;

import android.net.Uri;

import java.util.List;
import merged.StringPair;

public class c_2 {
    public final List<Period> m;
    public final boolean d;
    public final long h;
    public final Uri k;
    public final StringPair i;

    public c_2(List<Period> periods, boolean dynamic, long publishTimeMs, Uri location, StringPair utcTiming) {
        this.m = periods;
        this.d = dynamic;
        this.h = publishTimeMs;
        this.k = location;
        this.i = utcTiming;
    }

    public Period b(int index) {
        return m.get(index);
    }
}
