// Stand-in for kotlinx's DispatchedContinuation: resuming it runs the frame's resume through the dispatcher.
package dispatched;

import app.coroutine.CoroutineContext;
import coroutine.Suspension;
import dispatch.Dispatcher;
import frames.BaseSuspension;

/**
 * Always dispatches the resume; kotlinx resumes inline when dispatch is not needed.
 */
public final class DispatchedStep implements Suspension {
    public final Dispatcher dispatcher;
    public final BaseSuspension continuation;

    public DispatchedStep(Dispatcher dispatcher, BaseSuspension continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        dispatcher.dispatch(getContext(), () -> continuation.resumeWith(result));
    }
}
