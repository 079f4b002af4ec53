// Stand-in for Play services Tasks' listener entries: a listener, its executor and lock, told of the outcome it waits for.
package tasks;

import java.util.concurrent.Executor;

import app.task.DispatchTask;
import executor.DispatchRunnable;

public final class ListenerHolder {
    public final Object lock = new Object();
    public final Object listener;
    private final Executor executor;
    private final int role;

    public ListenerHolder(Executor executor, SuccessListener listener) {
        this(executor, listener, 0);
    }

    public ListenerHolder(Executor executor, FailureListener listener) {
        this(executor, listener, 1);
    }

    public ListenerHolder(Executor executor, CanceledListener listener) {
        this(executor, listener, 2);
    }

    private ListenerHolder(Executor executor, Object listener, int role) {
        this.executor = executor;
        this.listener = listener;
        this.role = role;
    }

    void dispatch(Task task) {
        if (role == 0 && task.isSuccessful()) {
            executor.execute(() -> {
                synchronized (lock) {
                    ((SuccessListener) listener).onSuccess(task.getResult());
                }
            });
        } else if (role == 1 && !task.isSuccessful() && !task.isCanceled()) {
            executor.execute(new DispatchTask(3, task, this));
        } else if (role == 2 && task.isCanceled()) {
            executor.execute(new DispatchRunnable(2, this));
        }
    }
}
