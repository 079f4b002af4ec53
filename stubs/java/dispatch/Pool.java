// Stand-in for kotlinx.coroutines' LimitedDispatcher: runs tasks on a dispatcher with at most `parallelism` workers.
package dispatch;

import app.task.DispatchTask;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Runs queued tasks on at most parallelism workers, but unlike kotlinx's limitedParallelism,
 * values below one are not rejected: zero queues tasks forever.
 */
public final class Pool {
    public static final AtomicIntegerFieldUpdater<Pool> RUNNING = AtomicIntegerFieldUpdater.newUpdater(Pool.class, "running");
    public final CoroutineDispatcher dispatcher;
    public final Object lock = new Object();
    public volatile int running;
    private final int parallelism;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public Pool(CoroutineDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    public void dispatch(Runnable task) {
        queue.add(task);
        synchronized (lock) {
            if (running >= parallelism) return;
            RUNNING.incrementAndGet(this);
        }
        Runnable first = nextTask();
        if (first != null) PoolOps.dispatch(dispatcher, this, new DispatchTask(27, first, this));
    }

    /** The next queued task; with none left the worker is given up and null returned. */
    public Runnable nextTask() {
        while (true) {
            Runnable task = queue.poll();
            if (task != null) return task;
            synchronized (lock) {
                RUNNING.decrementAndGet(this);
                if (queue.isEmpty()) return null;
                RUNNING.incrementAndGet(this);
            }
        }
    }
}
