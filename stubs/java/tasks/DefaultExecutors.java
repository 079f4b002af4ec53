// Stand-in for Play services' TaskExecutors: the immediate executor.
package tasks;

import app.executor.DirectExecutor;

public final class DefaultExecutors {
    public static final DirectExecutor IMMEDIATE = new DirectExecutor(0);

    private DefaultExecutors() {}
}
