// Stand-in for a bundled plugin's notifier (R8 copy): g.b(...) sends a named update (no listener here).
package K4;

public final class h_2 {
    public final Notifier g = new Notifier();

    public static final class Notifier {
        public void b(Object target, String method, Object arguments, Object extra, int flags) {
        }
    }
}
