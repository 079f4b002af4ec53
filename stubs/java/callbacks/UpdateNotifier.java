// Stand-in for a bundled plugin's notifier: notifier.send(...) sends a named update (no listener here).
package callbacks;

public final class UpdateNotifier {
    public final Notifier notifier = new Notifier();

    public static final class Notifier {
        public void send(Object target, String method, Object arguments, Object extra, int flags) {
        }
    }
}
