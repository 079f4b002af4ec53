// Stand-in for WorkManager's ConstraintTrackingWorker (R8 names): runs a delegate worker once its constraints are met.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import executor.DispatchRunnable;
import futures.ResultFuture;

public final class ConstraintTrackingWorker extends ListenableWorker {
    public static final String k = "ConstraintTrkngWrkr";
    public final WorkerParameters f;
    public final Object g = new Object();
    public volatile boolean h;
    public final ResultFuture i = new ResultFuture();
    public ListenableWorker j;

    public ConstraintTrackingWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.f = params;
    }

    @Override
    public ResultFuture f() {
        b.d.execute(new DispatchRunnable(21, this));
        return i;
    }
}
