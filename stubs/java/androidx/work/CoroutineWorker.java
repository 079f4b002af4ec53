// Stand-in for WorkManager's CoroutineWorker: its result future g and the coroutine job f that a cancel of g stops.
package androidx.work;

import android.content.Context;

import com.google.common.util.concurrent.MoreExecutors;

import executor.DispatchRunnable;
import futures.ResultFuture;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

public abstract class CoroutineWorker extends ListenableWorker {
    public final ResultFuture g = new ResultFuture();
    public final CompletableJob f = JobKt.Job(null);

    public CoroutineWorker(Context context, WorkerParameters params) {
        super(context, params);
        g.addListener(new DispatchRunnable(13, this), MoreExecutors.directExecutor());
    }

    @Override
    public final ResultFuture f() {
        return g;
    }
}
