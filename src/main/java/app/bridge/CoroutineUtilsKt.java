package app.bridge;

import checks.ClassCastUtils;
import checks.NullChecks;
import coroutine.EmptySuspensionContext;
import coroutine.Interceptor;
import coroutine.InterceptorKey;
import coroutine.Suspension;
import coroutine.SuspensionContext;
import dispatch.Dispatcher;
import dispatched.DispatchedStep;
import frames.BaseSuspension;
import frames.SuspendFrame;
import functions.Block2;
import intrinsics.ContextFrame;
import intrinsics.ContextStart;
import intrinsics.RestrictedFrame;
import intrinsics.RestrictedStart;

public abstract class CoroutineUtilsKt {

    /**
     * An already compiled frame builds its own start; otherwise the empty context chooses the
     * restricted start.
     */
    public static Suspension intercept(Suspension receiver, Suspension completion, Block2 block) {
        NullChecks.checkParameter(block, "<this>");
        if (block instanceof SuspendFrame) {
            return ((SuspendFrame) block).create(completion, receiver);
        }
        SuspensionContext context = completion.getContext();
        return context == EmptySuspensionContext.INSTANCE
                ? new RestrictedStart(completion, receiver, block)
                : new ContextStart(completion, context, block, receiver);
    }

    /**
     * Caches the intercepted continuation on the frame so the dispatcher wrapper is created at
     * most once.
     */
    public static Suspension intercepted(Suspension continuation) {
        NullChecks.checkParameter(continuation, "<this>");
        BaseSuspension frame = continuation instanceof BaseSuspension ? (BaseSuspension) continuation : null;
        if (frame != null) {
            continuation = frame.intercepted;
            if (continuation == null) {
                Interceptor interceptor = (Interceptor) frame.getContext().get(InterceptorKey.INSTANCE);
                Suspension result;
                if (interceptor != null) {
                    Dispatcher coroutineDispatcher = (Dispatcher) interceptor;
                    result = new DispatchedStep(coroutineDispatcher, frame);
                } else {
                    // Without an interceptor the frame itself is cached, so later calls skip the
                    // lookup.
                    result = frame;
                }
                frame.intercepted = result;
                return result;
            }
        }
        return continuation;
    }

    /**
     * Invokes the block directly with a wrapper frame; the arity check requires a two-argument
     * block.
     */
    public static Object createCoroutine(Block2 block, Object receiver, Suspension completion) {
        NullChecks.checkParameter(block, "<this>");
        SuspensionContext context = completion.getContext();
        SuspendFrame frame = context == EmptySuspensionContext.INSTANCE
                ? new RestrictedFrame(completion)
                : new ContextFrame(completion, context);
        ClassCastUtils.checkArity(2, block);
        return block.invoke(receiver, frame);
    }
}
