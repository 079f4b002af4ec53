// Stand-in for Glide's ResourceCallbackAndExecutor: equal when the callback is the same.
package engine;

import java.util.concurrent.Executor;

import request.RegistrationTask;

public final class RegistryKey {
    public final RegistrationTask task;
    public final Executor executor;

    public RegistryKey(RegistrationTask task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RegistryKey && ((RegistryKey) other).task == task;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(task);
    }
}
