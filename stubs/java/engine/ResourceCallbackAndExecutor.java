// Stand-in for Glide's ResourceCallbackAndExecutor: equal when the callback is the same.
package engine;

import java.util.concurrent.Executor;

import request.SingleRequest;

public final class ResourceCallbackAndExecutor {
    public final SingleRequest task;
    public final Executor executor;

    public ResourceCallbackAndExecutor(SingleRequest task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceCallbackAndExecutor && ((ResourceCallbackAndExecutor) other).task == task;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(task);
    }
}
