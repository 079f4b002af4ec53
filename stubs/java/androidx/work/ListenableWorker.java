// Stand-in for WorkManager's ListenableWorker (R8 names): context a, parameters b, foreground flag e, startWork f().
package androidx.work;

import android.content.Context;

import futures.ResultFuture;

public abstract class ListenableWorker {
    public final Context a;
    public final WorkerParameters b;
    public boolean e;

    public ListenableWorker(Context context, WorkerParameters params) {
        this.a = context;
        this.b = params;
    }

    /** Starts the work; the future completes with a work.Result. */
    public abstract ResultFuture f();
}
