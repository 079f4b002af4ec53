/*
 * Base class for context elements that each carry a single key. The key is fixed at construction,
 * and lookup, merging and removal are handed to ElementDefaults.
 */
package app.coroutine;

import app.bridge.ElementDefaults;
import kotlin.jvm.functions.Function2;

public abstract class AbstractElement implements Element {
  public final Key key;

  public AbstractElement(Key key) {
    this.key = key;
  }

  @Override
  public final Object fold(Object initial, Function2 operation) {
    // A lone element folds exactly once: the operation receives the initial value and this
    // element.
    return operation.invoke(initial, this);
  }

  @Override
  public Element get(Key key) {
    return ElementDefaults.get(this, key);
  }

  @Override
  public final CoroutineContext plus(CoroutineContext context) {
    return ElementDefaults.plus(this, context);
  }

  @Override
  public final Key getKey() {
    return key;
  }

  @Override
  public CoroutineContext minusKey(Key key) {
    return ElementDefaults.minusKey(this, key);
  }
}
