// Stand-in for WorkManager's ConstraintTrackingWorker: runs a delegate worker once its constraints are met.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import executor.DispatchRunnable;
import futures.ResultFuture;

public final class ConstraintTrackingWorker extends ListenableWorker {
    public static final String TAG = "ConstraintTrkngWrkr";
    public final WorkerParameters mWorkerParameters;
    public final Object mLock = new Object();
    public volatile boolean mAreConstraintsUnmet;
    public final ResultFuture mFuture = new ResultFuture();
    public ListenableWorker mDelegate;

    public ConstraintTrackingWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.mWorkerParameters = params;
    }

    @Override
    public ResultFuture startWork() {
        mWorkerParams.mBackgroundExecutor.execute(new DispatchRunnable(21, this));
        return mFuture;
    }
}
