package app.bridge;

import app.coroutine.CombineOperation;
import app.coroutine.CoroutineContext;
import app.coroutine.Element;
import app.coroutine.EmptyContext;
import app.coroutine.Key;
import java.util.Objects;

/** What every context element does alike: lookup by its own key, adding a context, removing its key. */
public final class ElementDefaults {
  private ElementDefaults() {}

  public static Element get(Element self, Key key) {
    // Only an element whose own key equals key is found; any other key gives null.
    return Objects.equals(self.getKey(), key) ? self : null;
  }

  /** Adds each element of context to self; a later element replaces one with the same key. */
  public static CoroutineContext plus(CoroutineContext self, CoroutineContext context) {
    // Adding the empty context returns self unchanged, without folding.
    return context == EmptyContext.INSTANCE ? self : (CoroutineContext) context.fold(self, new CombineOperation(1));
  }

  public static CoroutineContext minusKey(Element self, Key key) {
    // Removing any other key leaves the element as it is.
    return Objects.equals(self.getKey(), key) ? EmptyContext.INSTANCE : self;
  }
}
