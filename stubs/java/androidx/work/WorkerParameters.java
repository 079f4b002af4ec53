// Stand-in for WorkManager's WorkerParameters: its id, input data, background executor and worker factory.
package androidx.work;

import java.util.UUID;
import java.util.concurrent.Executor;

import work.WorkerFactory;

public final class WorkerParameters {
    public final UUID mId;
    public final Data mInputData;
    public final Executor mBackgroundExecutor;
    public final WorkerFactory mWorkerFactory;

    public WorkerParameters(UUID id, Data input, Executor background, WorkerFactory factory) {
        this.mId = id;
        this.mInputData = input;
        this.mBackgroundExecutor = background;
        this.mWorkerFactory = factory;
    }
}
