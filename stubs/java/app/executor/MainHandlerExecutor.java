// Stand-in for a Handler-backed executor (hand-named): runs tasks on the handler's looper.
package app.executor;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class MainHandlerExecutor implements Executor {
    private final Handler handler;

    public MainHandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new java.util.concurrent.RejectedExecutionException(handler + " is shutting down");
        }
    }
}
