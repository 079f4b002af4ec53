// Stand-in for concurrent-futures' CallbackToFutureAdapter: its Completer and Resolver.
package androidx.concurrent.futures;

public final class CallbackToFutureAdapter {
    private CallbackToFutureAdapter() {
    }

    /** The completer a future holds once attached. */
    public static final class Completer {
    }

    /** Attaches a completer, answers a tag. */
    public interface Resolver {
        Object attachCompleter(Completer completer);
    }
}
