// Stand-in for Guava's Futures.immediateFuture: a future already done with its value.
package futures;

import app.task.Executable;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * A done future; a RuntimeException thrown by the listener's executor reaches the caller, where
 * Guava's logs it.
 */
public final class FutureHelpers {
    private FutureHelpers() {
    }

    public static Executable immediate(Object value) {
        return new Executable() {
            @Override
            public void execute(Runnable command, Executor executor) {
                executor.execute(command);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public Object get() {
                return value;
            }

            @Override
            public Object get(long timeout, TimeUnit unit) {
                return value;
            }
        };
    }
}
