// Stand-in for WorkManager's listener on a delegate's future: retry when constraints went unmet, else pass the result on.
package support;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import futures.ResultFuture;
import work.Retry;

public final class TaskRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ResultFuture future;
    public final int kind;

    public TaskRunnable(ConstraintTrackingWorker worker, ResultFuture future, int kind, boolean unused) {
        this.worker = worker;
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (worker.mLock) {
            if (worker.mAreConstraintsUnmet) {
                worker.mFuture.set(new Retry());
            } else {
                worker.mFuture.setFuture(future);
            }
        }
    }
}
