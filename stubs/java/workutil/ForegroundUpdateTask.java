// Stand-in for WorkManager's foreground update task: marks the work as in the foreground, then completes its future.
package workutil;

import android.content.Context;

import futures.ResultFuture;
import java.util.UUID;
import work.NotificationInfo;

public final class ForegroundUpdateTask implements Runnable {
    public final ForegroundUpdater updater;
    public final ResultFuture future;
    public final UUID id;
    public final NotificationInfo info;
    public final Context context;
    public final int kind;

    public ForegroundUpdateTask(ForegroundUpdater updater, ResultFuture future, UUID id, NotificationInfo info, Context context, int kind) {
        this.updater = updater;
        this.future = future;
        this.id = id;
        this.info = info;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (future.isCancelled()) return;
        // Only records the notice; WorkManager also checks the work's state and starts its
        // foreground service.
        updater.foreground.put(id, info);
        future.set(null);
    }
}
