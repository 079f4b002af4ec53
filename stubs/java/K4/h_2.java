// Stand-in for a bundled plugin's notifier (R8 copy): g.b(...) sends a named update.
package K4;

public final class h_2 {
    public final Notifier g = new Notifier();

    public static final class Notifier {
        public final java.util.List<String> sent = new java.util.ArrayList<>();

        public void b(Object target, String method, Object arguments, Object extra, int flags) {
            sent.add(method);
        }
    }
}
