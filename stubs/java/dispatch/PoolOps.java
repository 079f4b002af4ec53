// Stand-in for kotlinx.coroutines' safe dispatch helpers, handing on to the dispatcher.
package dispatch;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class PoolOps {
    private PoolOps() {}

    public static boolean isDispatchNeeded(CoroutineDispatcher dispatcher, Pool pool) {
        return dispatcher.isDispatchNeeded(EmptyCoroutineContext.INSTANCE);
    }

    public static void dispatch(CoroutineDispatcher dispatcher, Pool pool, Runnable task) {
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, task);
    }
}
