/*
 * Context operations: fold over elements, lookup by key, merging, and removal by key.
 */
package app.coroutine;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
  Object fold(Object initial, Function2 operation);

  Element get(Key key);

  CoroutineContext plus(CoroutineContext context);

  CoroutineContext minusKey(Key key);
}
