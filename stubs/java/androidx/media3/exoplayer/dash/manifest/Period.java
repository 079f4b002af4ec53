// Stand-in for media3's DASH Period: its id and start time.
package androidx.media3.exoplayer.dash.manifest;

public class Period {
    public final String id;
    public final long startMs;

    public Period(String id, long startMs) {
        this.id = id;
        this.startMs = startMs;
    }
}
