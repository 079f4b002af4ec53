/*
 * A context with no elements. Folding returns the initial value, lookup gives null, removal
 * returns itself, and adding returns the other context unchanged.
 */
package app.coroutine;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;

public final class EmptyContext implements CoroutineContext, Serializable {
  /**
   * CombineOperation tests a context for emptiness by identity against this instance.
   */
  public static final EmptyContext INSTANCE = new EmptyContext();

  @Override
  public final Object fold(Object initial, Function2 operation) {
    return initial;
  }

  @Override
  public final Element get(Key key) {
    return null;
  }

  @Override
  public final CoroutineContext plus(CoroutineContext context) {
    return context;
  }

  public final int hashCode() {
    return 0;
  }

  public final String toString() {
    return "EmptyCoroutineContext";
  }

  @Override
  public final CoroutineContext minusKey(Key key) {
    return this;
  }
}
