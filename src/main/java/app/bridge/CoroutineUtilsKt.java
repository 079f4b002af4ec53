/*
 * Helpers that start and intercept suspendable blocks over Suspension continuations. Both
 * intercept and createCoroutine choose a restricted wrapper when the completion's context is
 * EmptyContext.INSTANCE, and a context-carrying one otherwise. intercepted computes, once per
 * BaseSuspension, a dispatcher wrapper drawn from that frame's context and then reuses it.
 */
package app.bridge;

import app.coroutine.ContinuationInterceptor;
import app.coroutine.ContinuationKey;
import app.coroutine.CoroutineContext;
import app.coroutine.EmptyContext;
import coroutine.Suspension;
import dispatch.Dispatcher;
import dispatched.DispatchedStep;
import frames.BaseSuspension;
import frames.SuspendFrame;
import intrinsics.ContextFrame;
import intrinsics.ContextStart;
import intrinsics.RestrictedFrame;
import intrinsics.RestrictedStart;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public abstract class CoroutineUtilsKt {

    public static Suspension intercept(Suspension receiver, Suspension completion, Function2 block) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        // A SuspendFrame block builds its own starting continuation from receiver and completion;
        // any other Function2 is wrapped together with them instead.
        if (block instanceof SuspendFrame) {
            return ((SuspendFrame) block).create(receiver, completion);
        }
        CoroutineContext context = completion.getContext();
        return context == EmptyContext.INSTANCE
                ? new RestrictedStart(completion, receiver, block)
                : new ContextStart(completion, context, block, receiver);
    }

    public static Suspension intercepted(Suspension continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        BaseSuspension frame = continuation instanceof BaseSuspension ? (BaseSuspension) continuation : null;
        // Only BaseSuspension frames get a cached result; any other continuation comes back
        // unchanged.
        if (frame != null) {
            continuation = frame.intercepted;
            // On the first call the interceptor is looked up under ContinuationKey.INSTANCE. With
            // one, the frame is wrapped in a DispatchedStep; without one, the frame is its own
            // result. Storing the result in frame.intercepted makes later calls return that same
            // object.
            if (continuation == null) {
                ContinuationInterceptor interceptor = (ContinuationInterceptor) frame.getContext().get(ContinuationKey.INSTANCE);
                Suspension result;
                if (interceptor != null) {
                    result = new DispatchedStep((Dispatcher) interceptor, frame);
                } else {
                    result = frame;
                }
                frame.intercepted = result;
                return result;
            }
        }
        return continuation;
    }

    public static Object createCoroutine(Function2 block, Object receiver, Suspension completion) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        CoroutineContext context = completion.getContext();
        // The frame wraps completion and is what the block receives as its continuation; the block
        // runs at once, and whatever it returns is passed back unchanged.
        SuspendFrame frame = context == EmptyContext.INSTANCE
                ? new RestrictedFrame(completion)
                : new ContextFrame(completion, context);
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
        return block.invoke(receiver, frame);
    }
}
