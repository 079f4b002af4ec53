// Stand-in for WorkManager's Worker: doWork runs on the background executor and completes the worker's future.
package androidx.work;

import android.content.Context;

import executor.DispatchRunnable;
import futures.ResultFuture;
import work.Result;

public abstract class Worker extends ListenableWorker {
    public ResultFuture mFuture;

    public Worker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public abstract Result doWork();

    @Override
    public final ResultFuture startWork() {
        mFuture = new ResultFuture();
        mWorkerParams.mBackgroundExecutor.execute(new DispatchRunnable(14, this));
        return mFuture;
    }
}
