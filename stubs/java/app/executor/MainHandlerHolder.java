// Stand-in for the holder of the main-thread executor singleton (hand-named).
package app.executor;

public final class MainHandlerHolder {
    public static volatile MainHandlerExecutor instance;
}
