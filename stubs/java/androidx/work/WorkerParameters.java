// Stand-in for WorkManager's WorkerParameters (R8 field names): id, input data, background executor and worker factory.
package androidx.work;

import java.util.UUID;
import java.util.concurrent.Executor;

import work.WorkerFactory;

public final class WorkerParameters {
    public final UUID a;
    public final Data b;
    public final Executor d;
    public final WorkerFactory f;

    public WorkerParameters(UUID id, Data input, Executor background, WorkerFactory factory) {
        this.a = id;
        this.b = input;
        this.d = background;
        this.f = factory;
    }
}
