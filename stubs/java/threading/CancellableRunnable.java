// Stand-in for CameraX's handler-scheduled task: runs its pending task at most once.
package threading;

import java.util.concurrent.atomic.AtomicReference;

public final class CancellableRunnable implements Runnable {
    public final AtomicReference pending;

    public CancellableRunnable(Runnable task) {
        this.pending = new AtomicReference(task);
    }

    @Override
    public void run() {
        Runnable task = (Runnable) pending.getAndSet(null);
        if (task != null) task.run();
    }
}
