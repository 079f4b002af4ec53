// Stand-in for WorkManager's DelayedWorkTracker: schedules a work spec on its delegate once the delay has passed.
package scheduler;

import android.os.Handler;
import android.os.Looper;

import app.task.DispatchTask;
import workspec.WorkSpec;

public final class WorkScheduler {
    public static final String TAG = "DelayedWorkTracker";
    public final Delegate delegate;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface Delegate {
        void schedule(WorkSpec[] specs);
    }

    public WorkScheduler(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Unlike WorkManager, earlier pending runs stay scheduled.
     */
    public void schedule(WorkSpec spec, long delayMillis) {
        handler.postDelayed(new DispatchTask(12, spec, this), delayMillis);
    }
}
