// Stand-in for Play services' Task: completes once with a result, an exception or a cancellation, and tells its listeners.
package tasks;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class Task {
    private final Object lock = new Object();
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;
    public final ConcurrentLinkedQueue<ListenerHolder> listenerQueue = new ConcurrentLinkedQueue<>();

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (canceled) throw new CancellationException("Task is already canceled.");
            if (exception != null) throw new RuntimeExecutionException(exception);
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public void setResult(Object value) {
        complete(value, null, false);
    }

    /**
     * Unlike Play services, which rejects a null exception, this stub accepts a null here, and the
     * task then counts as successful with a null result.
     */
    public void setException(Exception failure) {
        complete(null, failure, false);
    }

    public void cancel() {
        complete(null, null, true);
    }

    private void complete(Object value, Exception failure, boolean cancel) {
        synchronized (lock) {
            // A second completion throws a plain IllegalStateException here, where Play services
            // throws its DuplicateTaskCompletionException subclass.
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = failure;
            canceled = cancel;
        }
        flushListeners();
    }

    public Task addSuccessListener(Executor executor, SuccessListener listener) {
        listenerQueue.add(new ListenerHolder(executor, listener));
        flushListeners();
        return this;
    }

    public Task addFailureListener(Executor executor, FailureListener listener) {
        listenerQueue.add(new ListenerHolder(executor, listener));
        flushListeners();
        return this;
    }

    /** Tells the queued listeners of the outcome, once the task is complete. */
    public void flushListeners() {
        if (!isComplete()) return;
        ListenerHolder holder;
        while ((holder = listenerQueue.poll()) != null) holder.dispatch(this);
    }
}
