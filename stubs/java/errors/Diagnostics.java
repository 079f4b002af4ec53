// Stand-in for kotlinx.coroutines' handleCoroutineException: an uncaught coroutine failure goes to the thread's handler.
package errors;

import app.coroutine.CoroutineContext;

public final class Diagnostics {
    private Diagnostics() {}

    public static void handle(CoroutineContext context, Throwable failure) {
        Thread thread = Thread.currentThread();
        // Ignores context; kotlinx tries its CoroutineExceptionHandler first.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, failure);
    }
}
