// Stand-in for Kotlin's wrapper frame of the empty context: hands its value on to its completion.
package intrinsics;

import app.coroutine.EmptyContext;
import coroutine.Suspension;

public final class RestrictedFrame extends ContextFrame {
    public RestrictedFrame(Suspension completion) {
        super(completion, EmptyContext.INSTANCE);
    }
}
