package app.coroutine;

/** The element found under ContinuationKey.INSTANCE; CombineOperation keeps it outermost in a context. */
public interface ContinuationInterceptor extends Element {
}
