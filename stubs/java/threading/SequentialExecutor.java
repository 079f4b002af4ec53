// Stand-in for CameraX's SequentialExecutor: runs its tasks one at a time, in order, on a delegate executor.
package threading;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import executor.DispatchRunnable;

public final class SequentialExecutor implements Executor {
    public final ArrayDeque queue = new ArrayDeque();
    public WorkerState state = WorkerState.IDLE;
    public long workerRunCount;
    private final Executor delegate;
    private final DispatchRunnable worker = new DispatchRunnable(7, this);

    public SequentialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            // Posts a worker per task until RUNNING, unlike CameraX.
            if (state == WorkerState.RUNNING) return;
        }
        delegate.execute(worker);
    }
}
