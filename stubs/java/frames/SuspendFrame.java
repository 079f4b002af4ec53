// Stand-in for Kotlin's compiled coroutine frame base: runs its step on resume and reports to its completion.
package frames;

import coroutine.Suspension;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class SuspendFrame implements Suspension {
    public final Suspension completion;

    protected SuspendFrame(Suspension completion) {
        this.completion = completion;
    }

    /** A fresh frame of the same code for value (the receiver), reporting to completion; only compiled blocks have one. */
    public Suspension create(Object value, Suspension completion) {
        throw new UnsupportedOperationException("create is not available for " + getClass().getName());
    }

    /** Runs the next step with the result it was resumed with; may return the suspension marker. */
    protected abstract Object invokeSuspend(Object result);

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
        } catch (Throwable thrown) {
            outcome = ResultKt.createFailure(thrown);
        }
        // Recurses per frame; Kotlin's BaseContinuationImpl loops up the chain instead.
        completion.resumeWith(outcome);
    }
}
