// Stand-in for WorkManager's SerialExecutor: one task at a time, in order, on a backing executor.
package workutil;

import app.task.DispatchTask;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialQueue implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor backing;
    private Runnable active;

    public SerialQueue(Executor backing) {
        this.backing = backing;
    }

    @Override
    public synchronized void execute(Runnable task) {
        tasks.add(new DispatchTask(18, this, task));
        if (active == null) scheduleNext();
    }

    public synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) backing.execute(active);
    }
}
