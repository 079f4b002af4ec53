// Stand-in for Kotlin's start of a suspend block in the empty context: ContextStart without a context.
package intrinsics;

import app.coroutine.EmptyContext;
import coroutine.Suspension;
import kotlin.jvm.functions.Function2;

public final class RestrictedStart extends ContextStart {
    public RestrictedStart(Suspension completion, Object receiver, Function2 block) {
        super(completion, EmptyContext.INSTANCE, block, receiver);
    }
}
