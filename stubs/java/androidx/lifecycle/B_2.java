// Stand-in for an R8-renamed LiveData: lock a, pending value f (NOT_SET k), setValue k(Object) telling its observers.
package androidx.lifecycle;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class B_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public volatile Object value = k;
    public final CopyOnWriteArrayList<Consumer<Object>> observers = new CopyOnWriteArrayList<>();

    public void k(Object newValue) {
        value = newValue;
        for (Consumer<Object> observer : observers) observer.accept(newValue);
    }
}
