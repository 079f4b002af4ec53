// Stand-in for Glide's ResourceCallbackAndExecutor: equal when the callback is the same.
package engine;

import java.util.concurrent.Executor;

import request.SingleRequest;

public final class ResourceCallbackAndExecutor {
    public final SingleRequest callback;
    public final Executor executor;

    public ResourceCallbackAndExecutor(SingleRequest callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceCallbackAndExecutor && ((ResourceCallbackAndExecutor) other).callback == callback;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(callback);
    }
}
