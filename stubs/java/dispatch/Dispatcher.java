// Stand-in for kotlinx's CoroutineDispatcher on the app.coroutine context: the interceptor that runs resumed steps.
package dispatch;

import app.coroutine.AbstractElement;
import app.coroutine.ContinuationInterceptor;
import app.coroutine.ContinuationKey;
import app.coroutine.CoroutineContext;

public abstract class Dispatcher extends AbstractElement implements ContinuationInterceptor {
    protected Dispatcher() {
        super(ContinuationKey.INSTANCE);
    }

    /** Runs block, on this dispatcher's thread or queue. */
    public abstract void dispatch(CoroutineContext context, Runnable block);
}
