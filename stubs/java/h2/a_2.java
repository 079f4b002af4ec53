// Stand-in for media3's CuesWithTiming (R8 copy): cues with their start time and duration.
package h2;

import java.util.List;

public class a_2 {
    public final long a;
    public final long b;
    public final List<?> c;

    public a_2(long startTimeUs, long durationUs, List<?> cues) {
        this.a = startTimeUs;
        this.b = durationUs;
        this.c = cues;
    }
}
