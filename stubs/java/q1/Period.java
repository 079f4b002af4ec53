// Stand-in for media3's DASH Period: its id and start time.
package q1;

public class Period {
    public final String a;
    public final long b;

    public Period(String id, long startMs) {
        this.a = id;
        this.b = startMs;
    }
}
