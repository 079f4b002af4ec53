// Stand-in for WorkManager's WorkConstraintsTracker: the tracked specs and whether their constraints hold.
package constraints;

import android.content.Context;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

import workspec.WorkSpec;

/**
 * Ignores context and executor and never calls back on replace, unlike WorkManager's tracker.
 */
public final class ConstraintsTracker {
    public final ConstraintTrackingWorker callback;
    private final List<WorkSpec> tracked = new ArrayList<>();

    public ConstraintsTracker(Context context, Executor taskExecutor, ConstraintTrackingWorker callback) {
        this.callback = callback;
    }

    public void replace(Collection specs) {
        tracked.clear();
        tracked.addAll(specs);
    }

    public boolean allConstraintsMet(String id) {
        for (WorkSpec spec : tracked) {
            if (spec.id.equals(id) && !spec.constraintsMet) return false;
        }
        return true;
    }
}
