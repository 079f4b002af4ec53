/*
 * Exercises the app's own coroutine context types: adding, replacing, looking up and removing
 * keyed elements, and folding a context with CombineOperation in several numbered kinds. Named
 * gives each element a printable name, so the structure of a context can be read from its
 * toString. Interceptor sits under the continuation key, and Both is a single element that also
 * implements kotlinx's thread-context interface.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ThreadContextElement;
import org.junit.Test;

public class CoroutineContextTest {
  /**
   * Each anonymous subclass creates a separate key identity.
   */
  static final Key A = new Key() {};
  static final Key B = new Key() {};

  /**
   * Element whose toString is its name, so a context prints as a list of names.
   */
  static class Named extends AbstractElement {
    final String name;

    Named(Key key, String name) {
      super(key);
      this.name = name;
    }

    @Override
    public String toString() {
      return name;
    }
  }

  /**
   * Registers under ContinuationKey.INSTANCE and prints as i.
   */
  static final class Interceptor extends Named implements ContinuationInterceptor {
    Interceptor() {
      super(ContinuationKey.INSTANCE, "i");
    }
  }

  @Test
  public void plusReplacesSameKeyKeepsInterceptorOutermostAndMinusKeyRemoves() {
    Named a = new Named(A, "a");
    Named b = new Named(B, "b");
    Interceptor i = new Interceptor();
    // The interceptor was added first, yet it prints last and is the outer element of the
    // CombinedContext.
    CoroutineContext ctx = i.plus(a).plus(b);
    assertEquals("[a, b, i]", ctx.toString());
    assertSame(i, ((CombinedContext) ctx).element);
    assertSame(a, ctx.get(A));
    assertSame(i, ctx.get(ContinuationKey.INSTANCE));

    Named a2 = new Named(A, "a2");
    // Adding under key A replaces a instead of adding a fourth entry. Folding with kind 5 from 0
    // then yields 3, one per element.
    CoroutineContext replaced = ctx.plus(a2);
    assertSame(a2, replaced.get(A));
    assertEquals(3, replaced.fold(0, new CombineOperation(5)));

    assertEquals("[b, i]", ctx.minusKey(A).toString());
    // Removing the only key of a single element gives the shared empty context, while removing a
    // key it lacks returns the element itself.
    assertSame(EmptyContext.INSTANCE, a.minusKey(A));
    assertSame(a, a.minusKey(B));
    // Adding an element to the empty context, or adding the empty context to an element, returns
    // the element unchanged.
    assertSame(a, EmptyContext.INSTANCE.plus(a));
    assertSame(a, a.plus(EmptyContext.INSTANCE));
    assertNull(a.get(B));
    // Folding the empty context returns the initial value untouched.
    assertEquals("x", EmptyContext.INSTANCE.fold("x", new CombineOperation(0)));
  }

  /** An element of both context families, as kinds 6, 7 and the default look for kotlinx's interface. */
  static final class Both implements Element, ThreadContextElement<Object> {
    /**
     * K implements both key interfaces, so one key object serves both context families.
     */
    static final class K implements app.coroutine.Key, kotlin.coroutines.CoroutineContext.Key<Both> {}

    static final K KEY = new K();

    @Override public K getKey() { return KEY; }
    @Override public Object fold(Object initial, Function2 operation) { return operation.invoke(initial, this); }
    @Override public app.coroutine.Element get(app.coroutine.Key key) { return key == KEY ? this : null; }
    @Override public CoroutineContext plus(CoroutineContext context) { return new CombinedContext(this, context); }
    @Override public CoroutineContext minusKey(app.coroutine.Key key) { return this; }
    @Override public <E extends kotlin.coroutines.CoroutineContext.Element> E get(
        kotlin.coroutines.CoroutineContext.Key<E> key) { return null; }
    @Override public kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext c) { return c; }
    @Override public kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key<?> k) {
      return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
    }
    @Override public Object updateThreadContext(kotlin.coroutines.CoroutineContext c) { return null; }
    @Override public void restoreThreadContext(kotlin.coroutines.CoroutineContext c, Object s) {}
  }

  @Test
  public void foldsCountFindAndPassThrough() {
    Named a = new Named(A, "a");
    Both both = new Both();
    // Both is the outer element and a is the inner one.
    CoroutineContext ctx = new CombinedContext(both, a);
    // Kind 7 returns the element that implements the kotlinx interface, and null when a is folded
    // on its own.
    assertSame(both, ctx.fold(null, new CombineOperation(7)));
    assertNull(a.fold(null, new CombineOperation(7)));
    // Kind 6 gives Both when the initial value is 0 but 3 when it starts at 2, so the initial
    // value changes what this kind returns.
    assertSame(both, ctx.fold(0, new CombineOperation(6)));
    assertEquals(3, ctx.fold(2, new CombineOperation(6)));
    assertEquals(Boolean.FALSE, ctx.fold(false, new CombineOperation(2)));
    // Kind 3 folds into a context that still holds a under key A.
    assertSame(a, ((CoroutineContext) ctx.fold(EmptyContext.INSTANCE, new CombineOperation(3))).get(A));
    ThreadState state = new ThreadState();
    // Kind 8 returns the ThreadState it was given, as is.
    assertSame(state, ctx.fold(state, new CombineOperation(8)));
  }
}
