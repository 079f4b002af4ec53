// Stand-in for Kotlin's start of a suspend block: the first resume runs the block, the second passes its result on.
package intrinsics;

import app.coroutine.CoroutineContext;
import coroutine.Suspension;
import frames.BaseSuspension;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public class ContextStart extends BaseSuspension {
    private final Function2 block;
    private final Object receiver;
    private int step;

    public ContextStart(Suspension completion, CoroutineContext context, Function2 block, Object receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        switch (step++) {
            case 0:
                return block.invoke(receiver, this);
            case 1:
                return result;
            default:
                throw new IllegalStateException("The block has already completed");
        }
    }
}
