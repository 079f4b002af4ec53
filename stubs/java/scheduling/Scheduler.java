// Stand-in for anet's priority task pool: one worker thread running the highest priority (lowest number) first.
package scheduling;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class Scheduler {
    private static final AtomicLong SEQUENCE = new AtomicLong();
    private static final ThreadPoolExecutor POOL = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS,
            new PriorityBlockingQueue<>(), task -> {
                Thread thread = new Thread(task, "anet-priority");
                thread.setDaemon(true);
                return thread;
            });

    private Scheduler() {}

    public static void post(Runnable task, int priority) {
        POOL.execute(new Prioritized(task, priority, SEQUENCE.incrementAndGet()));
    }

    private static final class Prioritized implements Runnable, Comparable<Prioritized> {
        final Runnable task;
        final int priority;
        final long sequence;

        Prioritized(Runnable task, int priority, long sequence) {
            this.task = task;
            this.priority = priority;
            this.sequence = sequence;
        }

        @Override
        public void run() {
            task.run();
        }

        @Override
        public int compareTo(Prioritized other) {
            return priority != other.priority ? Integer.compare(priority, other.priority) : Long.compare(sequence, other.sequence);
        }
    }
}
