// Stand-in for Kotlin's plain wrapper frame: hands the value it is resumed with on to its completion.
package intrinsics;

import app.coroutine.CoroutineContext;
import coroutine.Suspension;
import frames.BaseSuspension;
import kotlin.ResultKt;

public class ContextFrame extends BaseSuspension {
    public ContextFrame(Suspension completion, CoroutineContext context) {
        super(completion, context);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}
