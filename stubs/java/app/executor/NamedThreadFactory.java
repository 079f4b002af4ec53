// Stand-in for a library thread factory: numbered daemon threads named after their kind.
package app.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    private static final AtomicInteger COUNT = new AtomicInteger();
    public final int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable task) {
        Thread thread = new Thread(task, "dispatch-" + kind + "-" + COUNT.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
