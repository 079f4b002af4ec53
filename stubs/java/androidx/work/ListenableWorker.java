// Stand-in for WorkManager's ListenableWorker: its context, parameters and run-in-foreground flag, and startWork.
package androidx.work;

import android.content.Context;

import futures.ResultFuture;

public abstract class ListenableWorker {
    public final Context mAppContext;
    public final WorkerParameters mWorkerParams;
    public boolean mRunInForeground;

    public ListenableWorker(Context context, WorkerParameters params) {
        this.mAppContext = context;
        this.mWorkerParams = params;
    }

    /** Starts the work; the future completes with a work.Result. */
    public abstract ResultFuture startWork();
}
