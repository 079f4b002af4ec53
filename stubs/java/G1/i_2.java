// Stand-in for media3's Loader.LoadErrorAction (R8 copy): retry after a delay, or give up.
package G1;

public class i_2 {
    /** Action types: 0 retry, 1 retry and reset the error count, 2 give up, 3 give up as fatal. */
    public final long b;
    public final int c;

    public i_2(long retryDelayMs, int type, boolean unused) {
        this.b = retryDelayMs;
        this.c = type;
    }

    public boolean a() {
        return c == 0 || c == 1;
    }
}
