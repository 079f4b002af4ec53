// Stand-in for Play services' TaskExecutors: the immediate executor.
package tasks;

import direct.DirectExecutor;

public final class DefaultExecutors {
    public static final DirectExecutor IMMEDIATE = new DirectExecutor();

    private DefaultExecutors() {}
}
