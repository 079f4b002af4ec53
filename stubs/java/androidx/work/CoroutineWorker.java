// Stand-in for WorkManager's CoroutineWorker: its result future and the coroutine job that a cancel of the future stops.
package androidx.work;

import android.content.Context;

import com.google.common.util.concurrent.MoreExecutors;

import executor.DispatchRunnable;
import futures.ResultFuture;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

public abstract class CoroutineWorker extends ListenableWorker {
    public final ResultFuture future = new ResultFuture();
    public final CompletableJob job = JobKt.Job(null);

    public CoroutineWorker(Context context, WorkerParameters params) {
        super(context, params);
        future.addListener(new DispatchRunnable(13, this), MoreExecutors.directExecutor());
    }

    @Override
    public final ResultFuture startWork() {
        // Starts no doWork; CoroutineWorker launches it here.
        return future;
    }
}
