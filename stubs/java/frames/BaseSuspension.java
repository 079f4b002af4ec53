// Stand-in for Kotlin's coroutine frame with a context: it can be intercepted once, and keeps that result.
package frames;

import app.coroutine.CoroutineContext;
import coroutine.Suspension;

public abstract class BaseSuspension extends SuspendFrame {
    public final CoroutineContext context;
    /** This frame as the context's interceptor wraps it, cached by CoroutineUtilsKt.intercepted. */
    public Suspension intercepted;

    protected BaseSuspension(Suspension completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }
}
