// Stand-in for WorkManager's WorkForegroundRunnable: the worker whose foreground notice is awaited, and the future it completes.
package workutil;

import android.content.Context;

import androidx.work.ListenableWorker;

import futures.ResultFuture;
import workspec.WorkSpec;

/**
 * Has no run(), unlike WorkManager's runnable.
 */
public final class NotificationUpdate {
    public static final String TAG = "WorkForegroundRunnable";
    public final ResultFuture future = new ResultFuture();
    public final WorkSpec spec;
    public final ListenableWorker worker;
    public final ForegroundUpdater updater;
    public final Context context;

    public NotificationUpdate(Context context, WorkSpec spec, ListenableWorker worker, ForegroundUpdater updater) {
        this.context = context;
        this.spec = spec;
        this.worker = worker;
        this.updater = updater;
    }
}
