// Stand-in for WorkManager's default WorkerFactory: builds a worker by class name through its (Context, WorkerParameters) constructor.
package work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public class WorkerFactory {
    /** Returns null when the class is missing, is no worker, or can't be built. */
    public static ListenableWorker create(Context context, String className, WorkerParameters params) {
        // Unlike WorkManager, which catches any Throwable, Errors escape here.
        try {
            Class<? extends ListenableWorker> type = Class.forName(className).asSubclass(ListenableWorker.class);
            return type.getConstructor(Context.class, WorkerParameters.class).newInstance(context, params);
        } catch (ReflectiveOperationException | ClassCastException e) {
            Logger.get().error("WorkerFactory", "Could not instantiate " + className);
            return null;
        }
    }
}
