/*
 * A linked context whose node holds the newest element in front of left. get checks the element
 * before left, so newer elements answer first; fold applies left first, so operation sees elements
 * oldest to newest.
 */
package app.coroutine;

import app.bridge.ElementDefaults;
import kotlin.jvm.functions.Function2;

/** A context of several elements: the newest element in front of the context it was added to (left). */
public final class CombinedContext implements CoroutineContext {
  public final Element element;
  public final CoroutineContext left;

  public CombinedContext(Element element, CoroutineContext left) {
    this.element = element;
    this.left = left;
  }

  @Override
  public Object fold(Object initial, Function2 operation) {
    return operation.invoke(left.fold(initial, operation), element);
  }

  @Override
  public Element get(Key key) {
    Element found = element.get(key);
    return found != null ? found : left.get(key);
  }

  @Override
  public CoroutineContext plus(CoroutineContext context) {
    return ElementDefaults.plus(this, context);
  }

  @Override
  public CoroutineContext minusKey(Key key) {
    if (element.get(key) != null) {
      return left;
    }
    CoroutineContext newLeft = left.minusKey(key);
    if (newLeft == left) {
      return this;
    }
    // Example: for [A, B] with B newest, minusKey of A's key gets EmptyContext back from A and
    // returns B alone rather than a one-element node.
    return newLeft == EmptyContext.INSTANCE ? element : new CombinedContext(element, newLeft);
  }

  @Override
  public String toString() {
    return "[" + fold("", new CombineOperation(0)) + "]";
  }
}
