// Stand-in for a bundled library's completion holder (R8 copy): a.i() marks the awaited work done (nobody awaits it here).
package F5;

public final class g_2 {
    public final Done a = new Done();

    public static final class Done {
        public void i() {
        }
    }
}
