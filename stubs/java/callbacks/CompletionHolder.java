// Stand-in for a bundled library's completion holder: done.markDone() marks the awaited work done (nobody awaits it here).
package callbacks;

public final class CompletionHolder {
    public final Done done = new Done();

    public static final class Done {
        public void markDone() {
        }
    }
}
