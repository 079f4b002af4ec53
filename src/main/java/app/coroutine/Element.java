package app.coroutine;

/** One entry of a CoroutineContext, itself a context holding just this entry. */
public interface Element extends CoroutineContext {
  /**
   * The key under which this element is stored and looked up.
   */
  Key getKey();
}
