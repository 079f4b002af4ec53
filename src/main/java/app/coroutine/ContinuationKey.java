/*
 * Singleton key under which a context's continuation interceptor is looked up.
 */
package app.coroutine;

public final class ContinuationKey implements Key {
  public static final ContinuationKey INSTANCE = new ContinuationKey();
}
