// Stand-in for WorkManager's Worker: doWork h() runs on the background executor and completes the future f.
package androidx.work;

import android.content.Context;

import executor.DispatchRunnable;
import futures.ResultFuture;
import work.Result;

public abstract class Worker extends ListenableWorker {
    public ResultFuture f;

    public Worker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public abstract Result h();

    @Override
    public final ResultFuture f() {
        f = new ResultFuture();
        b.d.execute(new DispatchRunnable(14, this));
        return f;
    }
}
