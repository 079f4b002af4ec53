/*
 * Fold callbacks for coroutine contexts, one behaviour per kind value, each taking an accumulator
 * and an element. The kinds render a context as text, merge contexts while keeping the interceptor
 * outermost, count elements, and search for thread context elements.
 */
package app.coroutine;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ThreadContextElement;

public final class CombineOperation implements Function2 {
  /**
   * Set once in the constructor. Any value outside 0 to 7 falls to the default branch, which
   * returns the accumulator unchanged.
   */
  public final int kind;

  public CombineOperation(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object acc, Object element) {
    CoroutineContext result;
    switch (kind) {
    case 0:
      String accStr = (String) acc;
      Element elem = (Element) element;
      // Joins elements with commas: starting from "", element A gives "A", then element B gives
      // "A, B".
      return accStr.length() == 0 ? elem.toString() : accStr + ", " + elem;
    case 1:
      CoroutineContext accCtx = (CoroutineContext) acc;
      Element elemCtx = (Element) element;
      result = elemCtx;
      // Drops any element with the same key first, so the new element replaces it. If nothing is
      // left, the result is the element alone.
      CoroutineContext minusCtx = accCtx.minusKey(elemCtx.getKey());
      EmptyContext empty = EmptyContext.INSTANCE;
      if (minusCtx != empty) {
        ContinuationKey continuationKey = ContinuationKey.INSTANCE;
        ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) minusCtx.get(continuationKey);
        if (continuationInterceptor == null) {
          result = new CombinedContext(elemCtx, minusCtx);
        } else {
          // A continuation interceptor found in the rest is taken out and rewrapped as the outer
          // part of the new CombinedContext, around the element and whatever remains.
          CoroutineContext minusCtx2 = minusCtx.minusKey(continuationKey);
          if (minusCtx2 == empty) {
            result = new CombinedContext(continuationInterceptor, result);
          } else {
            result = new CombinedContext(continuationInterceptor, new CombinedContext(elemCtx, minusCtx2));
          }
        }
      }
      return result;
    case 2:
      ((Boolean) acc).booleanValue();
      Element elemCont = (Element) element;
      return acc;
    case 3:
      return ((CoroutineContext) acc).plus((Element) element);
    case 4:
      return ((CoroutineContext) acc).plus((Element) element);
    case 5:
      int count = (Integer) acc;
      Element elemInc = (Element) element;
      // Counts elements: starting from 0, each visited element adds one.
      return Integer.valueOf(count + 1);
    case 6:
      Element elemCont2 = (Element) element;
      if (elemCont2 instanceof ThreadContextElement) {
        Integer accCount = acc instanceof Integer ? (Integer) acc : null;
        int current = accCount != null ? accCount : 1;
        // With an accumulator of 0, the first thread context element itself is returned. A
        // non-Integer accumulator counts as 1, so later elements give 2, 3 and so on.
        return current == 0 ? elemCont2 : Integer.valueOf(current + 1);
      }
      return acc;
    case 7:
      ThreadContextElement found = (ThreadContextElement) acc;
      Element elemState = (Element) element;
      // Keeps the first thread context element found. Elements of other types leave null in place.
      if (found != null) {
        return found;
      }
      if (elemState instanceof ThreadContextElement) {
        return (ThreadContextElement) elemState;
      }
      return null;
    default:
      ThreadState state = (ThreadState) acc;
      Element elemDefault = (Element) element;
      return state;
    }
  }
}
