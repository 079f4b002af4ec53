// Stand-in for Kotlin's Continuation on the project's app.coroutine context: a step resumed with a result.
package coroutine;

import app.coroutine.CoroutineContext;

public interface Suspension {
    CoroutineContext getContext();

    /** Resumes with a value, or with a failure made by kotlin.ResultKt.createFailure. */
    void resumeWith(Object result);
}
