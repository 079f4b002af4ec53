/*
 * Creates two single-thread executors once, at class load, each built with NamedThreadFactory(1).
 * It also holds a shared atomic counter that starts at zero.
 */
package app.dispatch;

import app.executor.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ExecutorHolder {
    public static final ExecutorService[] EXECUTORS;
    public static final AtomicInteger COUNTER = new AtomicInteger(0);

    static {
        ExecutorService[] executors = new ExecutorService[2];
        EXECUTORS = executors;
        for (int i = 0; i < 2; i++) {
            executors[i] = Executors.newSingleThreadExecutor(new NamedThreadFactory(1));
        }
    }
}
